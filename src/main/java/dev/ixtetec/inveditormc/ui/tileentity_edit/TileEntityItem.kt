package dev.ixtetec.inveditormc.ui.tileentity_edit

import com.nukkitx.nbt.NbtMap
import dev.ixtetec.inveditormc.ui.entity_list.EntityVectorPos

/**
 * One block entity of a chunk record. pKey is the whole database key of the record that holds it,
 * and several items can share one key.
 */
class TileEntityItem(
    val pKey: ByteArray,
    var pNBTData: NbtMap,
    val mTileIdentifier: String,
    val mPosVector: EntityVectorPos
) {
    var nDistanceToPlayer: Double = 0.0
}

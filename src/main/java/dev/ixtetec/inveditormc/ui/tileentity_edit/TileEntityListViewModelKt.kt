@file:JvmName("TileEntityListViewModelKt")

package dev.ixtetec.inveditormc.ui.tileentity_edit

import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.utils.editGameTag
import dev.ixtetec.inveditormc.utils.loadAllTileEntitiesNBTForChunk
import dev.ixtetec.unlib.utils.infoLog

const val cCantFindPlayer = 41
const val cMobEditNameDialog = 54

fun TileEntityItem.editTileNBT(pWorldItem: WorldItem, pChanges: (NbtMapBuilder) -> NbtMapBuilder) : Int {
    var mIndexOfMob = -1
    var mNewTag: NbtMapBuilder? = null

    val mList = loadAllTileEntitiesNBTForChunk(pWorldItem, this.pKey)
    infoLog("list size = ${mList.size}")

    // The tile entity is matched by its block coordinates
    mList.forEach {
        // Stored coordinates are ints and are converted to float to compare with the position
        // vector, so only whole-number positions can match.
        if (it.getInt("x").toFloat() == mPosVector.mX &&
            it.getInt("y").toFloat() == mPosVector.mY &&
            it.getInt("z").toFloat() == mPosVector.mZ) {

            mIndexOfMob = mList.indexOf(it)
            mNewTag = it.toBuilder()

            mNewTag = pChanges(mNewTag!!)
        }
    }

    // With no match, the chunk's list is written back unchanged.
    if (mIndexOfMob != -1 && mNewTag != null)
        mList[mIndexOfMob] = mNewTag!!.build()

    // The chunk's whole tile list is written back, not just the edited tag.
    return editGameTag(pWorldItem, pKey, NbtList(NbtType.COMPOUND, mList))
}

@file:JvmName("EntityListViewModelKt")

package dev.ixtetec.inveditormc.ui.entity_list

import com.nukkitx.nbt.NbtList
import com.nukkitx.nbt.NbtMapBuilder
import com.nukkitx.nbt.NbtType

import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.inveditormc.utils.editGameTag
import dev.ixtetec.inveditormc.utils.loadAllEntitiesNBTForChunk
import dev.ixtetec.unlib.utils.infoLog

const val cCantFindPlayer = 41
const val cMobEditNameDialog = 54

internal fun editEntityNBT(
    pEntityItem: EntityItem,
    pWorldItem: WorldItem,
    pChanges: (NbtMapBuilder) -> NbtMapBuilder
): Int {
    var tagIndex = -1

    val list = loadAllEntitiesNBTForChunk(pWorldItem, pEntityItem.pKey)

    infoLog("list size = ${list.size}")

    var builder: NbtMapBuilder? = null

    // If several entries share the UniqueID, only the last match's changes are kept.
    for (map in list) {
        if (map.getLong("UniqueID") == pEntityItem.mUniqueId) {
            tagIndex = list.indexOf(map)
            builder = pChanges(map.toBuilder())
        }
    }

    if (tagIndex != -1 && builder != null) {
        list[tagIndex] = builder.build()
    }

    // The chunk's list is written back even when nothing matched.
    return editGameTag(pWorldItem, pEntityItem.pKey, NbtList(NbtType.COMPOUND, list))
}

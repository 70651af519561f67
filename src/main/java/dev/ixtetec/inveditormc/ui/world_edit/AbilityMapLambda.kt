/*
 * Rebuilds the given tag map with its abilities compound replaced by a copy in which the named
 * boolean holds the given value.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMap

internal class AbilityMapLambda(private val pName: String, private val pValue: Boolean) : (NbtMap) -> NbtMap {
    override fun invoke(it: NbtMap): NbtMap = it.toBuilder().putCompound(
        "abilities",
        it.getCompound("abilities").toBuilder().putBoolean(pName, pValue).build()
    ).build()
}

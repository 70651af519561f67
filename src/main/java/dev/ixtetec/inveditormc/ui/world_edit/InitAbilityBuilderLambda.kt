/*
 * Sets one boolean inside the abilities compound of a map still being built, building a snapshot
 * to read the current compound and then overwriting it in the same builder.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

internal class InitAbilityBuilderLambda(private val pName: String, private val pValue: Boolean) : (NbtMapBuilder) -> NbtMapBuilder {
    override fun invoke(it: NbtMapBuilder): NbtMapBuilder = it.putCompound(
        "abilities",
        it.build().getCompound("abilities").toBuilder().putBoolean(pName, pValue).build()
    )
}

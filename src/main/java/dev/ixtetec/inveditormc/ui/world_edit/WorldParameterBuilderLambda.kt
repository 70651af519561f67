/*
 * Sets one named top-level boolean in the level data being built, whereas the ability lambdas
 * write inside the abilities compound.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

internal class WorldParameterBuilderLambda(private val pName: String, private val pValue: Boolean) : (NbtMapBuilder) -> NbtMapBuilder {
    override fun invoke(it: NbtMapBuilder): NbtMapBuilder = it.putBoolean(pName, pValue)
}

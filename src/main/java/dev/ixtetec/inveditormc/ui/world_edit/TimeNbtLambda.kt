/*
 * Sets the Time long of the level data being built, replacing any earlier value.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

internal class TimeNbtLambda(private val nNewTime: Long) : (NbtMapBuilder) -> NbtMapBuilder {
    override fun invoke(it: NbtMapBuilder): NbtMapBuilder = it.putLong("Time", nNewTime)
}

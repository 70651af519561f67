package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

internal class TimeNbtLambda2(private val nNewTime: Long) : (NbtMapBuilder) -> NbtMapBuilder {
    /**
     * This is identical to TimeNbtLambda; both set the Time tag to nNewTime.
     */
    override fun invoke(it: NbtMapBuilder): NbtMapBuilder = it.putLong("Time", nNewTime)
}

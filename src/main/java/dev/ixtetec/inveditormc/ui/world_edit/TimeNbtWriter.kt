/*
 * Parses the text as a Long and writes it as the Time tag.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

class TimeNbtWriter(private val text: CharSequence?) :
    (NbtMapBuilder) -> NbtMapBuilder {

    override fun invoke(it: NbtMapBuilder): NbtMapBuilder {
        // Null text becomes "null", and that, empty, non-numeric or out-of-range text makes toLong
        // throw, so "abc" stores 0L.
        val time = try {
            text.toString().toLong()
        } catch (e: Exception) {
            0L
        }

        return it.putLong("Time", time)
    }
}

/*
 * Puts the position as the integer Generator tag and returns the builder that putInt gives back.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

class GeneratorNbtWriter(private val position: Int) :
    (NbtMapBuilder) -> NbtMapBuilder {

    override fun invoke(it: NbtMapBuilder): NbtMapBuilder {
        return it.putInt("Generator", position)
    }
}

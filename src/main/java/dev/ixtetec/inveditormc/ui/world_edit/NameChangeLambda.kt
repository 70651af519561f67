/*
 * Applies a new world name in three places: the item's name property, the item's updateName call,
 * and the LevelName string of the level data being built.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import com.nukkitx.nbt.NbtMapBuilder

import dev.ixtetec.inveditormc.items.WorldItem

internal class NameChangeLambda(private val pWorldItem: WorldItem, private val text: CharSequence?) : (NbtMapBuilder) -> NbtMapBuilder {
    override fun invoke(it: NbtMapBuilder): NbtMapBuilder {
        pWorldItem.name = text.toString()
        pWorldItem.updateName(text.toString())
        return it.putString("LevelName", text.toString())
    }
}

/*
 * Shows the built NBT map as text in a dialog, then returns the builder so a write using it leaves
 * the data unchanged.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.view.View

import com.nukkitx.nbt.NbtMapBuilder

import dev.ixtetec.unlib.utils.dialog

class ShowDataDialogAction(
    private val view: View,
) : (NbtMapBuilder) -> NbtMapBuilder {

    override fun invoke(it: NbtMapBuilder): NbtMapBuilder {
        view.context.dialog(message = it.build().toString())

        return it
    }
}

/*
 * Requests a level data change on every edit of the name field, handing the view model a
 * NameChangeLambda built from the current text, so each keystroke updates both the item and the
 * stored name.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.Editable
import android.text.TextWatcher

import dev.ixtetec.inveditormc.items.WorldItem

class NameChangeWatcher(private val fragment: WorldEditFragment, private val item: WorldItem) :
    TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.mSelectedWorldViewModel
            .writeLevelDatChanges(item, NameChangeLambda(item, text))
    }

    override fun afterTextChanged(editable: Editable?) {}
}

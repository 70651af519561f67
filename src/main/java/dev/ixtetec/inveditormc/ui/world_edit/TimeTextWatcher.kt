/*
 * Saves the edited time for the world item on each text change by passing a TimeNbtWriter to
 * writeLevelDatChanges; only onTextChanged does any work.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.Editable
import android.text.TextWatcher

import dev.ixtetec.inveditormc.items.WorldItem

class TimeTextWatcher(
    private val fragment: WorldEditFragment,
    private val worldItem: WorldItem,
) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit
    /**
     * Runs on every edit, so typing 1200 sends four writes, with 1, 12, 120 and 1200.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        fragment.mSelectedWorldViewModel.writeLevelDatChanges(
            worldItem,
            TimeNbtWriter(text)
        )
    }

    override fun afterTextChanged(s: Editable?) = Unit
}

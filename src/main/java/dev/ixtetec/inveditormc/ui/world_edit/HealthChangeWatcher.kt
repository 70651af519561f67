/*
 * Sends every edit of the health field straight to the selected world through the view model,
 * converting the current text to a float on each change with no separate save step.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.Editable
import android.text.TextWatcher

import dev.ixtetec.inveditormc.items.WorldItem

class HealthChangeWatcher(private val fragment: WorldEditFragment, private val item: WorldItem) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Input that is not a number is stored as full health
        fragment.mSelectedWorldViewModel.writePlayerHealth(item,
            try {
                text.toString().toFloat()
            } catch (e: Exception) {
                // An empty field after deleting all text, or a null text that becomes the string
                // null, also lands here, so clearing the field writes 20 before a new value is
                // typed.
                20f
            }
        )
    }

    override fun afterTextChanged(editable: Editable?) {}
}

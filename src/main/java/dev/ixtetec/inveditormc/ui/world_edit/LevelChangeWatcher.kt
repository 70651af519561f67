/*
 * Watches the level field and only shows or hides the store-level view as the text changes; it
 * writes nothing to the world itself.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.text.Editable
import android.text.TextWatcher

import dev.ixtetec.inveditormc.items.WorldParametersItem
import dev.ixtetec.unlib.utils.showViewWithCondition

class LevelChangeWatcher(
    private val fragment: WorldEditFragment,
    private val item: WorldParametersItem
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        // Show the store button only when the entered level differs from the saved one
        showViewWithCondition(fragment.mFragmentWorldEditBinding.storeLevelValue,
            (try {
                text.toString().toFloat()
            } catch (e: Exception) {
                // Unparsable or empty text counts as 0, so when the saved level is 0, an empty
                // field keeps the button hidden, while any other saved level shows it.
                0f
            }) != item.mPlayerLevel
        )
    }

    override fun afterTextChanged(editable: Editable?) {}
}

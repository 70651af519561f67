/*
 * Builds and shows two AlertDialogs from inflated view bindings: one edits a single text value,
 * and the other collects an item name, a damage value and name/value states into a BEGameItem.
 * Both hide the info message when it is empty. Both pass their result to the listener only when OK
 * is pressed, while cancel just dismisses. The item dialog lets the user add state rows before OK,
 * and reads all of them back when OK is pressed.
 */
package dev.ixtetec.inveditormc.utils

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.DialogEditBinding
import dev.ixtetec.inveditormc.databinding.DialogEditItemBinding
import dev.ixtetec.inveditormc.databinding.StatePairLayoutBinding
import dev.ixtetec.unlib.utils.goneView

fun Context.showEditTextDialog(
    pDialogTitle: String,
    pInfo: String,
    pEditTextInit: String,
    pDialogPositiveButtonClickListener: EditTextDialogOnClickListener
) {
    val dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(this))
    dialogBinding.bannerName.setText(pEditTextInit)

    if (pInfo.isNotEmpty()) {
        dialogBinding.shareMessage.text = pInfo
    } else {
        dialogBinding.shareMessage.goneView()
    }

    // The listener receives the field's text as it is when OK is clicked, not the initial value.
    val dialog = AlertDialog.Builder(this)
        .setTitle(pDialogTitle)
        .setView(dialogBinding.root)
        .setPositiveButton(R.string.ok) { di, _ ->
            pDialogPositiveButtonClickListener.onClick(di, dialogBinding.bannerName.text)
        }.setNegativeButton(R.string.cancel) { _, _ -> }
        .create()

    dialog.show()
}

fun Context.showEditItemDialog(
    pDialogTitle: String,
    pInfo: String,
    pEditTextInit: String,
    pDialogPositiveButtonClickListener: ItemDialogOnClickListener,
) {
    val dialogBinding = DialogEditItemBinding.inflate(LayoutInflater.from(this))
    dialogBinding.itemName.setText(pEditTextInit)

    if (pInfo.isNotEmpty()) {
        dialogBinding.shareMessage.text = pInfo
    } else {
        dialogBinding.shareMessage.goneView()
    }

    // Each click appends one more name/value row to the states container, and nothing here removes
    // rows, so the OK handler sees every row added.
    dialogBinding.addState.setOnClickListener {
        LayoutInflater.from(it.context)
            .inflate(R.layout.state_pair_layout, dialogBinding.states)
    }

    // The item name has every "minecraft:" removed, so "minecraft:stone" becomes "stone".
    val dialog = AlertDialog.Builder(this)
        .setTitle(pDialogTitle)
        .setView(dialogBinding.root)
        .setPositiveButton(R.string.ok) { di, _ ->
            pDialogPositiveButtonClickListener.onClick(
                di,
                BEGameItem(
                    dialogBinding.itemName.text.toString().replace("minecraft:", ""),
                    mDamage = try {
                        // Empty or non-numeric text such as "abc" makes toInt throw, which falls
                        // back to 0.
                        dialogBinding.damage.text.toString().toInt()
                    } catch (e: Exception) {
                        0
                    },
                    mStates = hashMapOf<String, String>().apply {
                        for (state in dialogBinding.states.children) {
                            val stateBinding = StatePairLayoutBinding.bind(state)
                            val stateName = stateBinding.stateName.text.toString()
                            val stateValue = stateBinding.stateValue.text.toString()

                            // Rows with a blank name or value are skipped, and a repeated name
                            // keeps the value from the later row.
                            if (stateName.isNotEmpty() && stateValue.isNotEmpty()) {
                                put(stateName, stateValue)
                            }
                        }
                    }
                )
            )
        }.setNegativeButton(R.string.cancel) { _, _ -> }
        .create()

    dialog.show()
}

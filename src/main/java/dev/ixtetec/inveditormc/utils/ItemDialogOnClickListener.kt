/*
 * Callback taking the dialog and the BEGameItem built from its fields.
 */
package dev.ixtetec.inveditormc.utils

import android.content.DialogInterface

fun interface ItemDialogOnClickListener {
    fun onClick(dialog: DialogInterface, pItem: BEGameItem)
}

/*
 * Callback taking the dialog and its edited text, and usable as a lambda.
 */
package dev.ixtetec.inveditormc.utils

import android.content.DialogInterface

fun interface EditTextDialogOnClickListener {
    fun onClick(dialog: DialogInterface, pEditTextValue: CharSequence)
}

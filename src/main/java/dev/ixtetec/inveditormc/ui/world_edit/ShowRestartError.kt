/*
 * Shows a dialog whose message is the something-went-wrong-restart-world string, read through the
 * given context.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.content.Context

import dev.ixtetec.inveditormc.R
import dev.ixtetec.unlib.utils.dialog

class ShowRestartError(
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        context.dialog(
            message = context.getString(R.string.something_went_wrong_restart_world)
        )
    }
}

/*
 * Shows the please-wait-saving message, passing the fragment's current mToast as pToast and
 * storing the returned toast back in mToast for the next call.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.content.Context

import dev.ixtetec.inveditormc.R
import dev.ixtetec.unlib.utils.makeToast

class ShowPleaseWaitToast(
    private val fragment: WorldEditFragment,
    private val context: Context,
) : () -> Unit {

    override fun invoke() {
        fragment.mToast = context.makeToast(
            R.string.please_wait_saving_previous_changes,
            pToast = fragment.mToast
        )
    }
}

/*
 * Turns a save result code into feedback: -1 shows a please-wait toast, 0 a restart error dialog,
 * 1 a success toast and 123 a saving toast.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import dev.ixtetec.unlib.utils.simpleTry

class SetResultHandler(
    private val fragment: WorldEditFragment,
    private val result: Int,
) : () -> Unit {

    override fun invoke() {
        // requireContext runs before the when, so it is called for every code, even one that no
        // branch matches.
        val context = fragment.requireContext()

        // Codes other than these four match no branch and show nothing.
        when (result) {
            -1 -> simpleTry {
                ShowPleaseWaitToast(fragment, context)()
            }

            0 -> simpleTry {
                ShowRestartError(context)()
            }

            1 -> simpleTry {
                ShowSuccessToast(fragment, context)()
            }

            123 -> simpleTry {
                ShowSavingToast(fragment, context)()
            }
        }
    }
}

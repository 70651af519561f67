/*
 * Adapts a position callback to a spinner selection listener, forwarding only the chosen position
 * and dropping the adapter, view and row id.
 */
package dev.ixtetec.inveditormc.ui.world_edit

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectedListener(private val onItemSelected: (Int) -> Unit) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(
        pAdapter: AdapterView<*>?,
        pView: View?,
        pPosition: Int,
        pId: Long
    ) {
        onItemSelected.invoke(pPosition)
    }

    /**
     * Clearing the selection calls nothing, so the last chosen value stays in effect.
     */
    override fun onNothingSelected(pAdapter: AdapterView<*>?) {
    }
}

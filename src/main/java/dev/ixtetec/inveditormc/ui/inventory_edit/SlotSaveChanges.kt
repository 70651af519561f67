/*
 * Callback that reports an edited item together with its adapter position.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import dev.ixtetec.inveditormc.utils.BEGameItem

interface SlotSaveChanges {
    fun onItemEditListener(pAdapterPosition: Int, pItem: BEGameItem)
}

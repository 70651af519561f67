/*
 * Callbacks a slot row calls when tapped, passing its adapter position and slot item.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import dev.ixtetec.inveditormc.utils.BEGameItem

interface InventoryInterface {
    fun openSlotEditFragment(pAdapterPosition: Int, pSlotData: BEGameItem)
    fun addBannerToSlot(pAdapterPosition: Int, pSlot: BEGameItem)
}

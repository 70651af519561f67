/*
 * Change callback whose slot id defaults to 0 and whose item defaults to null.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import dev.ixtetec.inveditormc.utils.BEGameItem

interface UpdateInventoryListener {
    fun onDataChange(pSlotId: Int = 0, pItemSlot: BEGameItem? = null)
}

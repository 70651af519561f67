/*
 * Shows a list of inventory slots in a RecyclerView, each bound by a SlotViewHolder that gets the
 * same InventoryInterface and banner-mode flag. Callers replace the whole list through setData.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import dev.ixtetec.inveditormc.databinding.ItemSlotBinding
import dev.ixtetec.inveditormc.utils.BEGameItem

@Suppress("NotifyDataSetChanged")
class InventoryAdapter(
    private val mInventoryInterface: InventoryInterface,
    private val mBannerMode: Boolean = false
) :
    RecyclerView.Adapter<SlotViewHolder>() {

    private val mSlots = ArrayList<BEGameItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SlotViewHolder(
        ItemSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        mInventoryInterface, mBannerMode
    )

    override fun onBindViewHolder(holder: SlotViewHolder, position: Int) {
        holder.setData(mSlots[position])
    }

    override fun getItemCount() = mSlots.size

    /**
     * A null list keeps the current slots but still redraws everything. A non-null list replaces
     * them, and an empty one clears the view.
     */
    fun setData(slots: List<BEGameItem>?) {
        if (slots != null) {
            mSlots.clear()
            mSlots.addAll(slots)
        }

        notifyDataSetChanged()
    }
}

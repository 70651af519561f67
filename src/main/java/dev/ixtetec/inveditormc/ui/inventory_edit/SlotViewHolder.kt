/*
 * Draws one inventory slot row: a 1-based position label, then either the item's icon loaded from
 * assets and its name, or an empty-slot text when the name is empty. Tapping the row passes the
 * current adapter position and the slot to InventoryInterface. In banner mode it adds a banner,
 * and otherwise it opens the slot editor.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.ItemSlotBinding
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.unlib.utils.createNoFilterDrawableFromBitmap
import dev.ixtetec.unlib.utils.getBitmapFromAsset
import dev.ixtetec.unlib.utils.infoLog

class SlotViewHolder(
    private val mBindView: ItemSlotBinding,
    private val mInventoryInterface: InventoryInterface,
    private val mBannerMode: Boolean = false
) : RecyclerView.ViewHolder(mBindView.root) {

    private var mSlotItem = BEGameItem()

    fun setData(pSlot: BEGameItem) {
        mSlotItem = pSlot
        val context = mBindView.root.context

        // The label is the position plus one and a closing parenthesis, so position 0 becomes
        // "1)".
        val slot = "${absoluteAdapterPosition + 1})"
        mBindView.pos.text = slot

        if (pSlot.mItemName.isNotEmpty()) {
            // Clearing first stops a recycled row from keeping the previous item's icon when the
            // asset bitmap comes back null.
            mBindView.itemSlot.setImageDrawable(null)

            infoLog(pSlot.mItemName)
            infoLog(pSlot.pathToIcon)

            val bitmap = getBitmapFromAsset(
                context,
                pSlot.pathToIcon
            )

            if (bitmap != null) {
                mBindView.itemSlot.apply {
                    setImageDrawable(
                        createNoFilterDrawableFromBitmap(context, bitmap)
                    )
                }
            }

            mBindView.title.text = pSlot.mItemName
            mBindView.title.isSelected = true
        } else {
            mBindView.itemSlot.setImageDrawable(null)
            mBindView.title.text = context.getString(R.string.empty_slot)
        }

        // The listener reads absoluteAdapterPosition at tap time, so it reflects any moves since
        // the row was bound.
        mBindView.root.setOnClickListener {
            if (mBannerMode) {
                Toast.makeText(context, "Banner added!", Toast.LENGTH_SHORT).show()
                mInventoryInterface.addBannerToSlot(absoluteAdapterPosition, pSlot)
            } else mInventoryInterface.openSlotEditFragment(absoluteAdapterPosition, pSlot)
        }
    }
}

/*
 * Holds the item being edited in a slot dialog and exposes its whole object, enchantment list,
 * stack size and display name as separate LiveData for the dialog to observe. setGameItem swaps in
 * a new item and refreshes all four streams. The other setters change the current item in place
 * and refresh only their own stream.
 */
package dev.ixtetec.inveditormc.ui.dialogs

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.Ench

class EditSlotViewModel(private val pApp: Application) : AndroidViewModel(pApp) {
    /**
     * Replaced only by setGameItem, so mGameItemLiveData is posted only there. In-place edits
     * reach observers through the narrower streams.
     */
    var mGameItem = BEGameItem()

    val mGameItemLiveData = MutableLiveData<BEGameItem>(mGameItem)
    val nItemEnchantmentsLiveData = MutableLiveData(mGameItem.mEnchantments)
    val nStackSizeLiveData = MutableLiveData(mGameItem.mStackSize)
    val nItemTagLiveData = MutableLiveData(mGameItem.mDisplayName)

    fun addEnchantment(pEnchantment: Ench) {
        mGameItem.mEnchantments.add(pEnchantment)
        // The same list instance is assigned again, so observers get a notification even though
        // the reference is unchanged.
        nItemEnchantmentsLiveData.value = mGameItem.mEnchantments
    }

    fun removeEnchantment(pEnchantment: Ench) {
        mGameItem.mEnchantments.remove(pEnchantment)
        nItemEnchantmentsLiveData.value = mGameItem.mEnchantments
    }

    fun setGameItem(pGameItem: BEGameItem) {
        mGameItem = pGameItem
        mGameItemLiveData.value = pGameItem
        nItemEnchantmentsLiveData.value = mGameItem.mEnchantments
        nStackSizeLiveData.value = mGameItem.mStackSize
        nItemTagLiveData.value = mGameItem.mDisplayName
    }

    fun setStackSize(pStackSize: Int) {
        mGameItem.mStackSize = pStackSize
        nStackSizeLiveData.value = mGameItem.mStackSize
    }

    /**
     * Text input variant: empty text is rejected with false and changes nothing, while any other
     * text is always accepted and clamped.
     */
    fun setStackSize(pStackSizeText: String): Boolean {
        if (pStackSizeText.isEmpty()) return false

        var stackSize = try {
            pStackSizeText.toInt()
        } catch (ex: java.lang.Exception) {
            1
        }

        // Values are clamped to 1..64, so "0" becomes 1 and "100" becomes 64. Unparsable text such
        // as "abc" was already turned into 1 by the catch above.
        if (stackSize <= 0) stackSize = 1
        if (stackSize > 64) stackSize = 64

        mGameItem.mStackSize = stackSize
        nStackSizeLiveData.value = mGameItem.mStackSize
        return true
    }

    /**
     * An empty tag is rejected, so the display name can never be cleared through this method.
     */
    fun setItemTag(pTag: String): Boolean {
        if (pTag.isEmpty()) return false

        mGameItem.mDisplayName = pTag
        nItemTagLiveData.value = mGameItem.mDisplayName
        return true
    }
}

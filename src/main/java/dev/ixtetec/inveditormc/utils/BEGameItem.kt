package dev.ixtetec.inveditormc.utils

data class BEGameItem(
    var mItemName: String = "empty",
    var mStackSize: Int = 1,
    var mDisplayName: String = "",
    var mDamage: Int = -1,
    var mStates: HashMap<String, String> = HashMap(),
    val mTags: HashMap<String, String> = HashMap(),
    var mEnchantments: ArrayList<Ench> = ArrayList(),
    val mAppItem: Boolean = false
) {
    /**
     * Copied from mItemName at construction; later name changes don't update it.
     */
    var mIconName: String = mItemName
    /**
     * Returns this so it can be chained.
     */
    fun setIconName(pName: String): BEGameItem {
        mIconName = pName; return this
    }

    fun getPathToIcon() = "items/${gHelper.getTextureNameForItem(this)}.png"
}

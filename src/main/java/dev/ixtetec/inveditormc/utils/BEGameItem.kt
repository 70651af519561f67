package dev.ixtetec.inveditormc.utils

data class BEGameItem(
    var mItemName: String = "empty",
    var mStackSize: Int = 1,
    var mDisplayName: String? = "",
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

    // The item lists name the damage `data`, the tags `tagData` and the states `stashData`. Number
    // rather than Int keeps BEGameItem(name, count) on the primary constructor, where the Int is
    // the stack size.
    constructor(pItemName: String, data: Number, tagData: HashMap<String, String> = HashMap()) :
        this(pItemName, mDamage = data.toInt(), mTags = tagData)

    constructor(pItemName: String, stashData: HashMap<String, String>) : this(pItemName, mStates = stashData)

    /**
     * Returns this so it can be chained.
     */
    fun setIconName(pName: String): BEGameItem {
        mIconName = pName; return this
    }

    val pathToIcon get() = "items/${getGHelper().getTextureNameForItem(this)}.png"
}

// Stand-in for the purchase state kept by dev.ixtetec.billing (the maker's billing library, not
// served by any registry). No store is reached here, so nothing is ever bought.
package dev.ixtetec.billing

import androidx.annotation.VisibleForTesting

object BillingState {
    /**
     * Unpaid unless a test says otherwise; no app path can set it.
     */
    var isAdsRemoved: Boolean = false
        private set

    /**
     * Item ids the app asked to buy, in order, so a test can see the request.
     */
    val mRequestedItems = ArrayList<String>()

    @VisibleForTesting(otherwise = VisibleForTesting.NONE)
    fun setAdsRemovedForTest(pRemoved: Boolean) {
        isAdsRemoved = pRemoved
    }
}

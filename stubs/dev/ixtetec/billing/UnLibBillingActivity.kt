// Stand-in for dev.ixtetec.billing.UnLibBillingActivity (the maker's billing library): the base
// activity that takes purchase requests.
package dev.ixtetec.billing

import dev.ixtetec.unlib.ui.activity.BaseUnLiActivity

abstract class UnLibBillingActivity : BaseUnLiActivity(), PerformBillingListener {
    /**
     * No store is reached: the request is only recorded, and nothing is granted.
     */
    override fun buyItem(pItemId: String) {
        BillingState.mRequestedItems.add(pItemId)
    }
}

// Stand-in for dev.ixtetec.billing.PerformBillingListener (the maker's billing library): a host
// that can start a purchase.
package dev.ixtetec.billing

interface PerformBillingListener {
    fun buyItem(pItemId: String)
}

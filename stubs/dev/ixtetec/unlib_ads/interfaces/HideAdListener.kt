// Stand-in for dev.ixtetec.unlib_ads.interfaces.HideAdListener (the maker's ads library): a host
// that can hide its ad space.
package dev.ixtetec.unlib_ads.interfaces

interface HideAdListener {
    fun hideAd()
}

// Stand-in for com.google.android.gms.ads.AdLoader (play-services-ads, not served by any
// registry): no ad network is reached, so loading does nothing.
package com.google.android.gms.ads

class AdLoader {
    fun loadAds(pRequest: AdRequest, pCount: Int) {}
}

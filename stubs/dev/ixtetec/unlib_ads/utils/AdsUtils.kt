// Stand-in for the functions of dev.ixtetec.unlib_ads.utils (the maker's ads library, not served by
// any registry). No ad network is reached here, so these load and show nothing.
package dev.ixtetec.unlib_ads.utils

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import dev.ixtetec.unlib_ads.databinding.ItemAdBinding

fun initAds(pActivity: Activity) {}

fun createNativeAdLoader(pActivity: Activity, pBinding: ItemAdBinding): AdLoader = AdLoader()

fun getAdRequest(): AdRequest = AdRequest()

fun Activity.interstitialAdsShowTry() {}

fun adPreferencesListener(pActivity: Activity, pKey: String?) {}

fun AppCompatActivity.showRewardAd() {}

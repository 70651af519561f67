/*
 * Builds the settings screen from inv_prefs and wires three preferences: a guide dialog, a
 * remove-ads purchase and a reward-ad offer. The host activity supplies billing only if it
 * implements PerformBillingListener. It is captured in onAttach, which runs before
 * onCreatePreferences sets the click handlers that use it.
 */
package dev.ixtetec.inveditormc.ui.settings

import android.content.Context
import android.os.Bundle

import androidx.preference.Preference

import dev.ixtetec.billing.PerformBillingListener
import dev.ixtetec.inveditormc.R
import dev.ixtetec.unlib.ui.activity.BaseUnLiActivity
import dev.ixtetec.unlib.ui.fragment.UnLibSettingsFragment
import dev.ixtetec.unlib.utils.MobileServicesSource
import dev.ixtetec.unlib.utils.canShowAds
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.getMobileServiceSource
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib_ads.utils.showRewardAd

class SettingsFragment : UnLibSettingsFragment() {

    private var mPerformBillingListener: PerformBillingListener? = null
    private var mRemoveAdsPreference: Preference? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, the listener stays null and tapping remove
        // ads does nothing.
        if (context is PerformBillingListener) {
            mPerformBillingListener = context
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.inv_prefs)
        super.onCreatePreferences(savedInstanceState, rootKey)

        findPreference<Preference>("guideStart")?.setOnPreferenceClickListener {
            // Returning true marks the click as handled.
            requireContext().dialog(message = getString(R.string.start_info)); true
        }

        mRemoveAdsPreference = findPreference("removeAds")

        // Remove ads is shown only when ads may be shown and the services source is GOOGLE. In
        // every other case it is hidden.
        if (canShowAds(requireContext()) && getMobileServiceSource(requireContext()) == MobileServicesSource.GOOGLE)
            with(mRemoveAdsPreference) {
                this?.isVisible = true
                this?.setOnPreferenceClickListener {
                    // "remove_adv" is the product id passed to the billing host.
                    mPerformBillingListener?.buyItem("remove_adv")
                    true
                }
            }
        else mRemoveAdsPreference?.isVisible = false

        findPreference<Preference>("dayWithoutAds")?.setOnPreferenceClickListener {
            // Only a BaseUnLiActivity host shows the reward ad. Any other host ignores the tap,
            // but it is still reported as handled.
            when (val activity = activity) {
                is BaseUnLiActivity -> {
                    infoLog("show rew")
                    activity.showRewardAd()
                }
            }

            true
        }
    }
}

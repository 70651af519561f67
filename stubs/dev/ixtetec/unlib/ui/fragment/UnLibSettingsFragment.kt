// Stand-in for dev.ixtetec.unlib.ui.fragment.UnLibSettingsFragment (the maker's UI library): the
// base of the app's preference screen.
package dev.ixtetec.unlib.ui.fragment

import android.app.Activity
import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

open class UnLibSettingsFragment : PreferenceFragmentCompat() {
    /**
     * The host activity, or null while detached.
     */
    val lifecycleActivity: Activity?
        get() = activity

    /**
     * Subclasses add their own preferences and then call this; the base screen adds none.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {}
}

// Stand-in for dev.ixtetec.unlib.ui.activity.BaseUnLiActivity (the maker's UI library): the base
// activity that hosts the library's fragments and hears preference changes.
package dev.ixtetec.unlib.ui.activity

import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import dev.ixtetec.unlib.interfaces.ActivityInterface

abstract class BaseUnLiActivity : AppCompatActivity(), ActivityInterface,
    SharedPreferences.OnSharedPreferenceChangeListener {
    var mCurrentFragment: Fragment? = null

    /**
     * Listens on the default preferences, the ones the settings screen writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this)
    }

    override fun onDestroy() {
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this)
        super.onDestroy()
    }

    override fun setCurrentFragment(fragment: Fragment) {
        mCurrentFragment = fragment
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}
}

// Stand-in for the globals of dev.ixtetec.unlib (the maker's UI and utility library, not served by
// any registry): the app-wide preferences wrapper and the shared kotlinx Json.
package dev.ixtetec.unlib

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import kotlinx.serialization.json.Json

/**
 * Set by the application (AdsUnLibApp.onCreate) before any screen reads it.
 */
lateinit var gPreferencesTool: PreferencesTool

/**
 * Banner codes reach the app from other apps, so keys this app does not know are skipped.
 */
val mJson = Json { ignoreUnknownKeys = true }

/**
 * Uses the default shared preferences so the settings screen and the activity's change listener
 * see the same values.
 */
class PreferencesTool(pContext: Context) {
    private val mPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(pContext)

    var isFirstStart: Boolean
        get() = mPreferences.getBoolean("first_start", true)
        set(pValue) = mPreferences.edit().putBoolean("first_start", pValue).apply()

    fun edit(pKey: String, pValue: Boolean) = mPreferences.edit().putBoolean(pKey, pValue).apply()

    fun edit(pKey: String, pValue: Long) = mPreferences.edit().putLong(pKey, pValue).apply()

    fun getBoolean(pKey: String, pDefault: Boolean): Boolean = mPreferences.getBoolean(pKey, pDefault)
}

// Stand-in for dev.ixtetec.unlib_ads.AdsUnLibApp (the maker's ads library, not served by any
// registry): the application base that sets up the library and the app's notification channels.
package dev.ixtetec.unlib_ads

import android.app.Application
import dev.ixtetec.unlib.PreferencesTool
import dev.ixtetec.unlib.gPreferencesTool

abstract class AdsUnLibApp : Application() {
    override fun onCreate() {
        super.onCreate()
        gPreferencesTool = PreferencesTool(this)
        createNotificationChannels()
    }

    abstract fun createNotificationChannels()
}

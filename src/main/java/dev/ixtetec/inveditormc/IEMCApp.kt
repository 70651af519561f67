/*
 * Registers the app's notification channel on Android O and later, where posting notifications
 * requires one.
 */
package dev.ixtetec.inveditormc

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.ContextCompat
import dev.ixtetec.unlib_ads.AdsUnLibApp

/**
 * Application class for Inveditor MC
 */
class IEMCApp : AdsUnLibApp() {
    override fun createNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return

        val manager = ContextCompat.getSystemService(this, NotificationManager::class.java)
            ?: return

        // The channel ID "firebase_channel" must match the channel that notifications are posted
        // to; the visible name comes from resources.
        val mainChannel = NotificationChannel("firebase_channel", getString(R.string.main_channel), NotificationManager.IMPORTANCE_DEFAULT)

        arrayOf(
            mainChannel,
        ).forEach(manager::createNotificationChannel)
    }
}

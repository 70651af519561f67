/*
 * Checks the settings tab and the more-apps tab of MainActivity under Robolectric. openTab starts
 * a fresh activity, selects a bottom-navigation item and settles. The settings test checks the
 * guide dialog text and whether remove-ads is offered: without a Google Play services package,
 * with one installed, and after the purchase flag is set. The more-apps test counts the listed
 * apps and checks the store intent that one of them fires.
 */
package dev.ixtetec.inveditormc

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dev.ixtetec.billing.BillingState
import dev.ixtetec.inveditormc.ui.more_apps.MoreAppsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAndMoreAppsTest {
    /**
     * A new activity for every call, so state set between calls, such as an installed package, is
     * picked up on start.
     */
    private fun openTab(pTab: Int): MainActivity = TestApp.start().also {
        it.mActivityMainBinding.navView.selectedItemId = pTab
        TestWorlds.settle()
    }

    @Test
    fun guideShowsTheStartInfoAndRemoveAdsAsksForItsItemWhereOffered() {
        // BillingState is shared across tests, so requests recorded by earlier runs are cleared
        // first.
        BillingState.mRequestedItems.clear()
        // No Google services: remove-ads is not offered.
        var nRoot = openTab(R.id.navigation_settings).window.decorView
        assertNull(TestApp.findText(nRoot, "Remove ads"))
        TestApp.tap(nRoot, "How to use the app")
        val nInfo = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(nRoot.context.getString(R.string.start_info), nInfo.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // Once a package with this name is installed, remove-ads appears in the next tab that is
        // opened.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })
        nRoot = openTab(R.id.navigation_settings).window.decorView
        TestApp.tap(nRoot, "Remove ads")
        assertEquals(listOf("remove_adv"), BillingState.mRequestedItems)

        // Once bought, it is offered no more.
        BillingState.setAdsRemovedForTest(true)
        // The finally block resets the flag even when the assert fails, so later tests still see
        // ads not removed.
        try {
            assertNull(TestApp.findText(openTab(R.id.navigation_settings).window.decorView, "Remove ads"))
        } finally {
            BillingState.setAdsRemovedForTest(false)
        }
    }

    @Test
    fun moreAppsListsThreeAndOpensTheStore() {
        val nActivity = openTab(R.id.navigation_more_apps)
        val nRoot = nActivity.window.decorView
        // The nav host's current destination fragment, cast so that its mRecyclerView can be
        // reached.
        val nApps = nActivity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment as MoreAppsFragment
        assertEquals(3, nApps.mRecyclerView.adapter!!.itemCount)
        for (nName in listOf("Knowledge Base", "Banners", "Guess the Block")) assertNotNull(TestApp.findText(nRoot, nName))

        TestApp.tap(nRoot, "Banners")
        // The tap must have started exactly this view intent; nextStartedActivity takes it from
        // Robolectric's record of started activities.
        val nIntent = shadowOf(nActivity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, nIntent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=dev.ixtetec.befm"), nIntent.data)
    }
}

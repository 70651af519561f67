/*
 * Starts the app on a freshly made world, checks the one-time start info dialog and that a second
 * start on the same install shows none, then switches each bottom tab and checks the destination
 * and a text shown there.
 */
package dev.ixtetec.inveditormc

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsShowsTheStartInfoOnceAndNavigates() {
        TestWorlds.make()
        val nActivity = TestApp.start()
        assertTrue(RuntimeEnvironment.getApplication() is IEMCApp)
        // The start info is expected to be the newest dialog right after the first start; the cast
        // fails if that dialog is of another kind.
        val nInfo = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(nActivity.getString(R.string.start_info), nInfo.findViewById<TextView>(android.R.id.message)!!.text.toString())

        // A second start of the same install shows no dialog.
        ShadowDialog.reset()
        TestApp.start()
        assertNull(ShadowDialog.getLatestDialog())

        val nRoot = nActivity.window.decorView
        val nNav = nActivity.findNavController(R.id.nav_host_fragment_activity_main)
        val nTabs = nActivity.mActivityMainBinding.navView
        // Each triple is a tab id, the destination that tab must navigate to and a text visible
        // there; the worlds tab shows the row of the world made above.
        for ((nTab, nDestination, nText) in listOf(
            Triple(R.id.navigation_settings, R.id.settingsFragment, "How to use the app"),
            Triple(R.id.navigation_more_apps, R.id.moreAppsFragment, "Knowledge Base"),
            Triple(R.id.navigation_worlds, R.id.worldsListFragment, "Test world")
        )) {
            nTabs.selectedItemId = nTab
            TestWorlds.settle()
            assertEquals(nDestination, nNav.currentDestination?.id)
            assertNotNull(nText, TestApp.findText(nRoot, nText))
        }
    }
}

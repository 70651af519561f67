package dev.ixtetec.inveditormc

import android.Manifest
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsAndShowsTheStartInfoOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        TestWorlds.make()
        val nActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestWorlds.settle()
        val nDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(nDialog)
        println(nActivity.window.decorView)
    }
}

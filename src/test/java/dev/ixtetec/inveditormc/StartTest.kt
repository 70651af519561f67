package dev.ixtetec.inveditormc

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsAndShowsTheStartInfoOnce() {
        TestWorlds.make()
        val nActivity = TestApp.openWorldMenuRow("World settings")
        val nDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertNotNull(nDialog)
        assertNotNull(TestApp.findText(nActivity.window.decorView, "Test world"))
    }
}

package dev.ixtetec.inveditormc

import androidx.appcompat.app.AlertDialog
import com.nukkitx.nbt.NbtType
import dev.ixtetec.unlib.utils.millisToHumanViewDMYT
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WorldMenuTest {
    private val mMovedPlayer = TestWorlds.player().toBuilder().putList("Pos", NbtType.FLOAT, 1f, 2f, 3f).build()

    /** What the game does to the world between two edits: a new name and a moved player. */
    private fun playInGame() = TestWorlds.make(pLevel = TestWorlds.levelDat("Changed"), pPlayer = mMovedPlayer)

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorlds.settle()
    }

    @Test
    fun backsUpOnceRestoresAndUpdatesAfterConfirm() {
        val nWorld = TestWorlds.make()
        val nActivity = TestApp.openWorldMenuRow(null)
        val nRoot = nActivity.window.decorView
        val nBackup = File(nActivity.getExternalFilesDir(""), "backups/world1")
        val nStamp = File(nBackup, "backup.time").readText()
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        assertNotNull(TestApp.findText(nRoot, nActivity.getString(R.string.last_backup, nStamp.toLong().millisToHumanViewDMYT())))

        // Opening the world again keeps the first backup.
        playInGame()
        nActivity.onBackPressedDispatcher.onBackPressed()
        TestWorlds.settle()
        TestApp.tap(nRoot, "Test world")
        assertEquals(nStamp, File(nBackup, "backup.time").readText())
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))

        TestApp.tap(nRoot, "Restore world from backup")
        confirm()
        assertEquals("Test world", TestWorlds.readLevelDat(nWorld).getString("LevelName"))
        assertEquals(TestWorlds.player(), TestWorlds.readPlayer(nWorld))
        assertFalse(File(nWorld, "backup.time").exists())

        playInGame()
        TestApp.tap(nRoot, "Update backup")
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        confirm()
        assertEquals("Changed", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        assertEquals(mMovedPlayer, TestWorlds.readPlayer(nBackup))
    }
}

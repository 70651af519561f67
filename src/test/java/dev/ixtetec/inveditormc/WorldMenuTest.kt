package dev.ixtetec.inveditormc

import androidx.appcompat.app.AlertDialog
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.utils.mDatabaseOpen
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
    private fun playInGame(pName: String = "Changed", pPlayer: NbtMap = mMovedPlayer) =
        TestWorlds.make(pLevel = TestWorlds.levelDat(pName), pPlayer = pPlayer)

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorlds.settle()
    }

    @Test
    fun backsUpOnceUpdatesAndRestoresAfterConfirm() {
        val nWorld = TestWorlds.make()
        val nDropped = File(nWorld, "dropped.txt").apply { writeText("old") }
        // Opening a world reads its player on IO while the menu copies the world for the first
        // backup, and a db open rewrites the files being copied: the app's own db flag keeps that
        // read off them.
        mDatabaseOpen = true
        val nActivity = try { TestApp.openWorldMenuRow(null) } finally { mDatabaseOpen = false }
        val nRoot = nActivity.window.decorView
        val nBackup = File(nActivity.getExternalFilesDir(""), "backups/world1")
        val nStamp = File(nBackup, "backup.time").readText()
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        assertNotNull(TestApp.findText(nRoot, nActivity.getString(R.string.last_backup, nStamp.toLong().millisToHumanViewDMYT())))

        // Opening the world again keeps the first backup.
        playInGame()
        nDropped.delete()
        nActivity.onBackPressedDispatcher.onBackPressed()
        TestWorlds.settle()
        TestApp.tap(nRoot, "Test world")
        assertEquals(nStamp, File(nBackup, "backup.time").readText())
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))

        TestApp.tap(nRoot, "Update backup")
        assertEquals("Test world", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        confirm()
        assertEquals("Changed", TestWorlds.readLevelDat(nBackup).getString("LevelName"))
        // What the world no longer has leaves the updated backup too.
        assertFalse(File(nBackup, nDropped.name).exists())

        // The restore comes straight after the game wrote the db, so the world's newer LevelDB
        // files must not outlive it. The backup's db is read only afterwards: opening it rewrites
        // its files under the names the game's write uses, which would hide that.
        playInGame("Played on", mMovedPlayer.toBuilder().putList("Pos", NbtType.FLOAT, 99f, 70f, 99f).build())
        TestApp.tap(nRoot, "Restore world from backup")
        confirm()
        assertEquals("Changed", TestWorlds.readLevelDat(nWorld).getString("LevelName"))
        assertEquals(mMovedPlayer, TestWorlds.readPlayer(nWorld))
        assertFalse(File(nWorld, "backup.time").exists())
        assertEquals(mMovedPlayer, TestWorlds.readPlayer(nBackup))
    }
}

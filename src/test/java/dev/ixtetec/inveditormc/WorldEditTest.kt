/*
 * Opens the world settings screen on a made world and checks, by reading level.dat and the player
 * record straight from disk, that each control writes its value. It covers the spinners, name,
 * time, flags, level and health with their clamping, the refusal while the db flag is set, and the
 * level.dat header after a write. act runs one UI action and then settles, so every read that
 * follows sees the finished write.
 */
package dev.ixtetec.inveditormc

import android.view.View
import com.nukkitx.nbt.NbtMap
import dev.ixtetec.inveditormc.databinding.FragmentWorldEditBinding
import dev.ixtetec.inveditormc.ui.world_edit.WorldEditFragment
import dev.ixtetec.inveditormc.utils.mDatabaseOpen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class WorldEditTest {
    private fun openWorldSettings(): FragmentWorldEditBinding {
        // The nav host's primary navigation fragment is the destination now shown, which after the
        // tap on "World settings" is expected to be WorldEditFragment.
        val nHost = TestApp.openWorldMenuRow("World settings").supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment_activity_main)!!
        return (nHost.childFragmentManager.primaryNavigationFragment as WorldEditFragment).mFragmentWorldEditBinding
    }

    private fun <T> act(pAction: () -> T): T = pAction().also { TestWorlds.settle() }

    private fun level(pWorld: File): NbtMap = TestWorlds.readLevelDat(pWorld)

    private fun playerAttribute(pWorld: File, pName: String) = TestWorlds.attribute(TestWorlds.readPlayer(pWorld), pName)

    @Test
    fun showsTheWorldAndWritesEachSetting() {
        val nWorld = TestWorlds.make()
        val nScreen = openWorldSettings()
        // The spinner positions equal the stored ints 2, 1 and 2, so a position is the value
        // itself.
        assertEquals(listOf(2, 1, 2), listOf(nScreen.difficultSpinner, nScreen.gameTypeSpinner, nScreen.generatorSpinner).map { it.selectedItemPosition })
        assertEquals(listOf(2, 1, 2), listOf("Difficulty", "GameType", "Generator").map { level(nWorld).getInt(it) })
        assertEquals("Test world", nScreen.worldName.text.toString())
        assertEquals("Seed: 123456789", nScreen.seed.text.toString())

        act { nScreen.difficultSpinner.setSelection(3) }
        assertEquals(3, level(nWorld).getInt("Difficulty"))
        act { nScreen.worldName.setText("Renamed") }
        assertEquals("Renamed", level(nWorld).getString("LevelName"))
        assertEquals("Renamed", File(nWorld, "levelname.txt").readText())
        // From 30500: night is the day's start plus 18000, day its start.
        act { nScreen.setNight.performClick() }
        // 30500 - 30500 % 24000 gives a day start of 24000, so night is 24000 + 18000 = 42000 and
        // day is 24000.
        assertEquals(42_000L, level(nWorld).getLong("Time"))
        act { nScreen.setDay.performClick() }
        assertEquals(24_000L, level(nWorld).getLong("Time"))
        // A typed time is written as given, not moved to a day boundary.
        act { nScreen.time.setText("6000") }
        assertEquals(6_000L, level(nWorld).getLong("Time"))
        // The made world has keepinventory 0 and build 1, so one click each turns them to 1 and 0.
        act { nScreen.keepInventory.performClick() }
        assertEquals(1.toByte(), level(nWorld).getByte("keepinventory"))
        act { nScreen.buildAbility.performClick() }
        assertEquals(0.toByte(), level(nWorld).getCompound("abilities").getByte("build"))
        // The build ability is also written into the player's abilities, not only the level's.
        assertEquals(0.toByte(), TestWorlds.readPlayer(nWorld).getCompound("abilities").getByte("build"))
    }

    @Test
    fun levelAndHealthAreWrittenClamped() {
        val nWorld = TestWorlds.make()
        val nScreen = openWorldSettings()
        act { nScreen.level.setText("30000") }
        // The level is stored only through this button, which becomes visible once a value is
        // typed.
        assertEquals(View.VISIBLE, nScreen.storeLevelValue.visibility)
        act { nScreen.storeLevelValue.performClick() }
        // 30000 is above the attribute's Max of 24791 from player, so Current is stored as that
        // maximum; -5 below gives 0.
        assertEquals(24_791f, playerAttribute(nWorld, "minecraft:player.level").getFloat("Current"))
        assertEquals(true, ShadowToast.showedToast("Saving…"))
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        act { nScreen.level.setText("-5") }
        act { nScreen.storeLevelValue.performClick() }
        assertEquals(0f, playerAttribute(nWorld, "minecraft:player.level").getFloat("Current"))

        // Above the maxima raises them; zero or below keeps 1 health.
        act { nScreen.health.setText("30") }
        // Health 30 exceeds the Max of 20, so Max and DefaultMax are raised to 30 along with
        // Current.
        assertEquals(listOf(30f, 30f, 30f), listOf("Current", "Max", "DefaultMax").map { playerAttribute(nWorld, "minecraft:health").getFloat(it) })
        act { nScreen.health.setText("-3") }
        assertEquals(listOf(1f, 30f), listOf("Current", "Max").map { playerAttribute(nWorld, "minecraft:health").getFloat(it) })
    }

    @Test
    fun aBusyDatabaseSaysWaitAndWritesNothing() {
        val nWorld = TestWorlds.make()
        val nScreen = openWorldSettings()
        act { nScreen.level.setText("7") }
        // The flag is set only around the click, so the world is read normally before and after
        // it.
        mDatabaseOpen = true
        try {
            act { nScreen.storeLevelValue.performClick() }
        } finally {
            mDatabaseOpen = false
        }
        // Still the 5 from player, so nothing was written while the flag was set.
        assertEquals(5f, playerAttribute(nWorld, "minecraft:player.level").getFloat("Current"))
        assertEquals(nScreen.root.context.getString(R.string.please_wait_saving_previous_changes), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun levelDatWriteGivesItsHeaderAndThePayloadLength() {
        val nWorld = TestWorlds.make()
        val nScreen = openWorldSettings()
        act { nScreen.keepInventory.performClick() }
        val nBytes = File(nWorld, "level.dat").readBytes()
        val nHeader = ByteBuffer.wrap(nBytes, 0, 8).order(ByteOrder.LITTLE_ENDIAN)
        // The storage version is kept as the file had it.
        assertEquals(10, nHeader.int)
        // The second header int must equal the length of the NBT payload after the 8 header bytes.
        assertEquals(nBytes.size - 8, nHeader.int)
    }
}

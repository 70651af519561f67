/*
 * Builds a world holding one chunk record of two mobs and opens the Entities screen. It checks
 * that the rows are sorted by distance from the player, then kills one mob and renames the other
 * through each row's action dialog, reading the stored record back after each write. All three
 * steps share one world and one root view, so each check also sees the writes made before it.
 */
package dev.ixtetec.inveditormc.ui.entity_list

import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.TestApp
import dev.ixtetec.inveditormc.TestWorlds
import dev.ixtetec.inveditormc.databinding.ItemWorldBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EntityListTest {
    /**
     * Each mob gets a fixed height of 64 and one health attribute at 10 of 10, so a kill has a
     * Current value to set to zero.
     */
    private fun mob(pId: String, pUid: Long, pX: Float, pZ: Float): NbtMap = NbtMap.builder()
        .putString("identifier", pId).putLong("UniqueID", pUid)
        .putList("Pos", NbtType.FLOAT, pX, 64f, pZ)
        .putList(
            "Attributes", NbtType.COMPOUND, NbtMap.builder().putString("Name", "minecraft:health")
                .putFloat("Current", 10f).putFloat("Max", 10f).putFloat("DefaultMax", 10f).build()
        )
        .build()

    @Test
    fun listsByDistanceKillsAndRenames() {
        // The player stands at 10, 64, 10.
        val nKey = TestWorlds.chunkKey(0, 0, 0x32)
        // The pig at 13, 14 is sqrt(3² + 4²) = 5 blocks from the player and the cow at 40, 10 is
        // 30 blocks away; the pig is stored second, so only sorting puts it first.
        val nMobs = listOf(mob("minecraft:cow", 1L, 40f, 10f), mob("minecraft:pig", 2L, 13f, 14f))
        val nWorld = TestWorlds.make(pRecords = mapOf(nKey to nMobs))
        val nRoot = TestApp.openWorldMenuRow("Entities").window.decorView

        // The pig, 5 blocks away, comes before the cow, 30 blocks away.
        val nList = nRoot.findViewById<ViewGroup>(R.id.list)!!
        // Reads the title of every child in order, so both rows must already be laid out.
        assertEquals(listOf("minecraft:pig", "minecraft:cow"), List(nList.childCount) {
            ItemWorldBinding.bind(nList.getChildAt(it)).title.text.toString()
        })
        assertTrue(TestApp.findText(nRoot, "5 blocks away") != null)

        TestApp.tap(nRoot, "minecraft:cow")
        pickAction("Kill")
        val nKilled = TestWorlds.readRecord(nWorld, nKey)
        assertEquals(1.toByte(), nKilled[0].getByte("Dead"))
        assertEquals(0f, nKilled[0].getList("Attributes", NbtType.COMPOUND)[0].getFloat("Current"))
        // Records keep their stored order, and the pig's compound must come back equal, so only
        // the tapped mob is rewritten.
        assertEquals(nMobs[1], nKilled[1])

        TestApp.tap(nRoot, "minecraft:pig")
        pickAction("Rename")
        val nNameDialog = ShadowDialog.getLatestDialog() as AlertDialog
        nNameDialog.findViewById<EditText>(R.id.bannerName)!!.setText("Babe")
        nNameDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorlds.settle(20)
        assertEquals("Babe", TestWorlds.readRecord(nWorld, nKey)[1].getString("CustomName"))
        // The list reloads with the new name.
        assertTrue(TestApp.findText(nRoot, "Babe (minecraft:pig)") != null)
    }

    private fun pickAction(pLabel: String) {
        val nList = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // first throws when no item matches the label, so a missing action fails the test here.
        val nIndex = (0 until nList.adapter.count).first { nList.adapter.getItem(it).toString() == pLabel }
        nList.performItemClick(null, nIndex, 0)
        // The write and the reload after it are two IO hops.
        TestWorlds.settle(20)
    }
}

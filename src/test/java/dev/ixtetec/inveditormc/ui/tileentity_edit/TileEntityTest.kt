/*
 * Builds a world with three block entities in one chunk record and a chest in another, then opens
 * the block entity list from the world menu and checks its order by distance. It then opens all
 * four editors at once. It changes one field in each, through a picker dialog or the chest's slot
 * editor, and reads both records back. Last, it recreates the activity and checks that no editor
 * sheet is left showing.
 */
package dev.ixtetec.inveditormc.ui.tileentity_edit

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.TestApp
import dev.ixtetec.inveditormc.TestWorlds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Block entities listed nearest first, and each kind's editor writing into its own compound. */
@RunWith(RobolectricTestRunner::class)
class TileEntityTest {
    private val mNear = TestWorlds.chunkKey(0, 0, 0x31)
    private val mFar = TestWorlds.chunkKey(1, 1, 0x31)

    /**
     * pExtra adds the kind-specific fields after the shared id and position and before build; y is
     * always 64.
     */
    private fun tile(pId: String, pX: Int, pZ: Int, pExtra: (com.nukkitx.nbt.NbtMapBuilder) -> Unit): NbtMap =
        NbtMap.builder().putString("id", pId).putInt("x", pX).putInt("y", 64).putInt("z", pZ).also(pExtra).build()

    private fun latest(): View = ShadowDialog.getLatestDialog().window!!.decorView

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * on rows off screen.
     */
    private fun row(pList: RecyclerView, pPosition: Int) = pList.findViewHolderForAdapterPosition(pPosition)!!.itemView

    /**
     * Searches the tree depth first and returns the first EditText found, or null when there is
     * none.
     */
    private fun editText(pView: View): EditText? = pView as? EditText
        ?: (pView as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { editText(g.getChildAt(it)) } }

    /** Taps a button of the tile editor, filters the list it opens and taps the row with that text. */
    private fun pick(pEditor: View, pButton: Int, pSearch: String, pText: String) {
        pEditor.findViewById<View>(pButton)!!.performClick()
        TestWorlds.settle()
        // latest() is read again after each settle because the button opened a new dialog, whose
        // search field then filters the list that is tapped.
        editText(latest())!!.setText(pSearch)
        TestWorlds.settle()
        TestApp.tap(latest(), pText)
    }

    @Test
    fun listsByDistanceAndWritesEachKind() {
        val nWorld = TestWorlds.make(
            pRecords = mapOf(
                mNear to listOf(
                    tile("MobSpawner", 100, 100) { it.putString("EntityIdentifier", "minecraft:pig") },
                    tile("Bed", 1, 1) { it.putByte("color", 14) },
                    tile("FlowerPot", 12, 10) {
                        it.putCompound("PlantBlock", NbtMap.builder().putString("name", "minecraft:red_flower")
                            .putCompound("states", NbtMap.builder().putString("flower_type", "poppy").build()).build())
                    }
                ),
                mFar to listOf(tile("Chest", 30, 30) {
                    it.putList("Items", NbtType.COMPOUND, TestWorlds.item("minecraft:apple", 3))
                })
            )
        )
        val nActivity = TestApp.openWorldMenuRow(null)
        // The row sits below the first screen of the world menu.
        nActivity.window.decorView.findViewById<RecyclerView>(R.id.list)!!.scrollToPosition(5)
        TestWorlds.settle()
        TestApp.tap(nActivity.window.decorView, "Block entities")
        val nList = nActivity.window.decorView.findViewById<RecyclerView>(R.id.list)!!

        // The player stands at 10, 64, 10.
        val nTitles = (0 until 4).map { row(nList, it).findViewById<TextView>(R.id.title)!!.text.toString() }
        // Distances on x and z from 10, 10 are FlowerPot 2, Bed sqrt(81 + 81) ≈ 12.7, Chest
        // sqrt(400 + 400) ≈ 28.3 and MobSpawner about 127. The chest from the other record is
        // merged into the same order.
        assertEquals(listOf("FlowerPot", "Bed", "Chest", "MobSpawner"), nTitles)
        assertEquals("2 blocks away", row(nList, 0).findViewById<TextView>(R.id.subtitle)!!.text.toString())

        // Each editor's root is captured right after its row is clicked, so index i holds row i's
        // editor even after later ones open over it.
        val nEditors = (0 until 4).map { row(nList, it).performClick(); TestWorlds.settle(); latest() }
        pick(nEditors[0], R.id.plantButton, "cact", "minecraft:cactus")
        // Picking Orange must replace the bed's colour byte 14 with 1.
        pick(nEditors[1], R.id.colorButton, "Oran", "Orange")
        pick(nEditors[3], R.id.entityButton, "ow", "cow")
        // Row 0 of the chest's slot list is the stack of 3 apples; its count is set to 7 and
        // stored.
        row(nEditors[2].findViewById(R.id.chestList)!!, 0).performClick()
        TestWorlds.settle()
        latest().findViewById<EditText>(R.id.slotCount)!!.setText("7")
        latest().findViewById<View>(R.id.storeNewStackSize)!!.performClick()
        TestWorlds.settle()

        // associateBy keys on id, which works because each kind appears once in the near record.
        val nTiles = TestWorlds.readRecord(nWorld, mNear).associateBy { it.getString("id") }
        assertEquals("minecraft:cactus", nTiles["FlowerPot"]!!.getCompound("PlantBlock").getString("name"))
        assertEquals(1, nTiles["Bed"]!!.getByte("color").toInt())
        assertEquals("minecraft:cow", nTiles["MobSpawner"]!!.getString("EntityIdentifier"))
        // single also checks that the far record still holds exactly one tile.
        val nChest = TestWorlds.readRecord(nWorld, mFar).single()
        assertEquals(7, nChest.getList("Items", NbtType.COMPOUND)[0].getByte("Count").toInt())

        // Rotated, the editors have lost their tiles: they close rather than edit an empty one.
        nActivity.recreate()
        TestWorlds.settle()
        assertTrue(ShadowDialog.getShownDialogs().none { it is BottomSheetDialog && it.isShowing })
    }
}

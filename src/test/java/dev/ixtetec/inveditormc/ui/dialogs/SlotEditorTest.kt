/*
 * Drives the slot editor dialogs on the armour, inventory and ender chest screens and reads the
 * player record from the db after each edit. Each editor and item picker opens as a new dialog, so
 * latest gives the top one; the helpers click, type and then settle so the write has landed before
 * slots reads the named list. The checks cover picked items, counts, names, enchantments, custom
 * ids with block states, slots that share list data keeping their own edits, and the editor
 * closing when the activity is recreated.
 */
package dev.ixtetec.inveditormc.ui.dialogs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import dev.ixtetec.inveditormc.MainActivity
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.TestApp
import dev.ixtetec.inveditormc.TestWorlds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The slot editor on the armour, inventory and ender chest screens, read back from the db. */
@RunWith(RobolectricTestRunner::class)
class SlotEditorTest {
    /**
     * Finds a view by id and fails at once when it is absent.
     */
    private fun <T : View> View.v(pId: Int): T = findViewById<T>(pId)!!

    /**
     * The decor view of the dialog shown last, which after each open is the editor or picker just
     * shown.
     */
    private fun latest(): View = ShadowDialog.getLatestDialog().window!!.decorView

    private fun slots(pWorld: File, pContainer: String): List<NbtMap> =
        TestWorlds.readPlayer(pWorld).getList(pContainer, NbtType.COMPOUND)

    private fun openGridSlot(pActivity: MainActivity, pPosition: Int) {
        val nList = pActivity.window.decorView.v<RecyclerView>(R.id.list)
        // A view holder exists only for laid-out positions, so this needs the grid to be showing
        // that slot.
        nList.findViewHolderForAdapterPosition(pPosition)!!.itemView.performClick()
        TestWorlds.settle()
    }

    /** Types into a field of the slot editor and taps its save button. */
    private fun store(pEditor: View, pField: Int, pButton: Int, pText: String) {
        pEditor.v<EditText>(pField).setText(pText)
        pEditor.v<View>(pButton).performClick()
        TestWorlds.settle()
    }

    /** Opens the item list from the slot editor, filters it and taps the row at that position. */
    private fun chooseItem(pEditor: View, pSearch: String?, pPosition: Int) {
        pEditor.v<View>(R.id.changeItem).performClick()
        TestWorlds.settle()
        // A null search keeps the unfiltered list, whose position 0 is the custom id entry.
        pSearch?.let { latest().v<EditText>(R.id.itemsSearch).setText(it) }
        val nList = latest().v<RecyclerView>(R.id.itemsList)
        // Scrolling first lays the row out so its view holder exists.
        nList.scrollToPosition(pPosition)
        TestWorlds.settle()
        nList.findViewHolderForAdapterPosition(pPosition)!!.itemView.performClick()
        TestWorlds.settle()
    }

    private fun enchant(pEditor: View, pLevel: String) {
        TestApp.tap(pEditor, "+ Add enchantment")
        // The level is typed before the search so it is already set when Sharpness is tapped.
        latest().v<EditText>(R.id.enchantmentLevel).setText(pLevel)
        latest().v<EditText>(R.id.itemsSearch).setText("sharp")
        TestWorlds.settle()
        TestApp.tap(latest(), "Sharpness")
    }

    @Test
    fun armourAndOffHandEditsAreWritten() {
        val nWorld = TestWorlds.make(
            pPlayer = TestWorlds.player().toBuilder()
                .putList("Offhand", NbtType.COMPOUND, TestWorlds.item("minecraft:shield")).build()
        )
        val nActivity = TestApp.openWorldMenuRow("Armor and off hand")

        nActivity.window.decorView.v<View>(R.id.headSlot).performClick()
        TestWorlds.settle()
        chooseItem(latest(), null, 3) // custom id, leather, chainmail, iron
        // The slot holds the full id, while headText on the screen shows it without the
        // "minecraft:" prefix.
        assertEquals("minecraft:iron_helmet", slots(nWorld, "Armor")[0].getString("Name"))
        assertEquals("iron_helmet", nActivity.window.decorView.v<TextView>(R.id.headText).text.toString())

        nActivity.window.decorView.v<View>(R.id.offHandSlot).performClick()
        TestWorlds.settle()
        // Only the count changes; the shield's name is kept.
        store(latest(), R.id.slotCount, R.id.storeNewStackSize, "5")
        assertEquals(5, slots(nWorld, "Offhand")[0].getByte("Count").toInt())
        assertEquals("minecraft:shield", slots(nWorld, "Offhand")[0].getString("Name"))
    }

    @Test
    fun inventoryItemCountNameAndEnchantmentAreWritten() {
        val nWorld = TestWorlds.make()
        val nActivity = TestApp.openWorldMenuRow("Player inventory")

        openGridSlot(nActivity, 0)
        val nEditor = latest()
        chooseItem(nEditor, "diamond_sword", 0)
        // An empty slot given an item holds a full stack.
        assertEquals(64, slots(nWorld, "Inventory")[0].getByte("Count").toInt())
        // A count of 10 then replaces the full stack of 64.
        store(nEditor, R.id.slotCount, R.id.storeNewStackSize, "10")
        store(nEditor, R.id.tagEdit, R.id.storeNewTag, "Blade")
        enchant(nEditor, "3")

        // Another item picked afterwards keeps the slot's count, name and enchantment.
        chooseItem(nEditor, "golden_sword", 0)
        val nSlot = slots(nWorld, "Inventory")[0]
        assertEquals("minecraft:golden_sword", nSlot.getString("Name"))
        assertEquals(10, nSlot.getByte("Count").toInt())
        assertEquals("Blade", nSlot.getCompound("tag").getCompound("display").getString("Name"))
        val nEnch = nSlot.getCompound("tag").getList("ench", NbtType.COMPOUND).single()
        // The enchantment picked as Sharpness is written with id 9 and the typed level 3.
        assertEquals(9 to 3, nEnch.getShort("id").toInt() to nEnch.getShort("lvl").toInt())
    }

    @Test
    fun editsOfOneSlotStayOutOfTheOthers() {
        val nWorld = TestWorlds.make()
        val nActivity = TestApp.openWorldMenuRow("Player inventory")
        openGridSlot(nActivity, 0)
        val nFirst = latest()
        chooseItem(nFirst, "diamond_sword", 0)
        enchant(nFirst, "3")
        store(nFirst, R.id.tagEdit, R.id.storeNewTag, "Blade")
        // The list's items and enchantments are shared: another slot must not take this one's edits.
        openGridSlot(nActivity, 1)
        val nSecond = latest()
        chooseItem(nSecond, "diamond_sword", 0)
        enchant(nSecond, "5")
        // Index 6 of the "wood" search is stripped acacia, whose stripped_bit is "byte:1".
        for (nPosition in listOf(2, 3)) {
            openGridSlot(nActivity, nPosition)
            chooseItem(latest(), "wood", 6)
        }
        // Storing slot 0 again after the others were edited must still write its own level 3, not
        // the 5 given to slot 1.
        openGridSlot(nActivity, 0)
        store(latest(), R.id.slotCount, R.id.storeNewStackSize, "2")

        val nSlots = slots(nWorld, "Inventory")
        // Slot 1 got the same sword but no name, so it must not carry "Blade".
        assertNotEquals("Blade", nSlots[1].getCompound("tag").getCompound("display").getString("Name"))
        assertEquals(3, nSlots[0].getCompound("tag").getList("ench", NbtType.COMPOUND).single().getShort("lvl").toInt())
        // The state is compared as the byte 1, so the "byte:1" value is written in its typed form.
        assertEquals(1.toByte(), nSlots[3].getCompound("Block").getCompound("states")["stripped_bit"])
    }

    @Test
    fun inventoryCustomIdWithStatesIsWritten() {
        val nWorld = TestWorlds.make()
        val nActivity = TestApp.openWorldMenuRow("Player inventory")

        openGridSlot(nActivity, 2)
        // Position 0 of the unfiltered list opens the custom id dialog with name, damage and state
        // fields.
        chooseItem(latest(), null, 0)
        val nCustom = latest()
        nCustom.v<EditText>(R.id.itemName).setText("minecraft:wool")
        nCustom.v<EditText>(R.id.damage).setText("14")
        nCustom.v<View>(R.id.addState).performClick()
        nCustom.v<EditText>(R.id.stateName).setText("color")
        nCustom.v<EditText>(R.id.stateValue).setText("red")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestWorlds.settle()

        val nSlot = slots(nWorld, "Inventory")[2]
        assertEquals("minecraft:wool", nSlot.getString("Name"))
        assertEquals(14, nSlot.getShort("Damage").toInt())
        // The block compound repeats the item name and holds the typed state.
        assertEquals("minecraft:wool", nSlot.getCompound("Block").getString("name"))
        assertEquals("red", nSlot.getCompound("Block").getCompound("states").getString("color"))
    }

    @Test
    fun enderChestSlotIsWrittenToItsOwnList() {
        val nWorld = TestWorlds.make(
            pPlayer = TestWorlds.player().toBuilder().putList(
                "EnderChestInventory", NbtType.COMPOUND, List(27) { if (it == 0) TestWorlds.item("minecraft:apple", 3) else TestWorlds.item("", 0) }
            ).build()
        )
        val nActivity = TestApp.openWorldMenuRow("Ender chest")

        openGridSlot(nActivity, 0)
        store(latest(), R.id.slotCount, R.id.storeNewStackSize, "20")
        assertEquals(20, slots(nWorld, "EnderChestInventory")[0].getByte("Count").toInt())
        // Inventory slot 0 stays empty, so the edit went to EnderChestInventory only.
        assertEquals("", slots(nWorld, "Inventory")[0].getString("Name"))

        // Rotated, the editor has lost its slot and listeners: it closes rather than show them empty.
        nActivity.recreate()
        TestWorlds.settle()
        // Only a BottomSheetDialog still showing would mean the editor outlived the recreation.
        assertTrue(ShadowDialog.getShownDialogs().none { it is BottomSheetDialog && it.isShowing })
    }
}

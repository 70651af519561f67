/*
 * Drives MainActivity under Robolectric with banner-mode intent extras and checks where the banner
 * gets written. The test world holds one chest record. The test taps a player inventory slot and
 * then a chest slot, reading each record back from the world and comparing it with the expected
 * banner, and finally dismisses the banner bar. TestWorlds.settle follows each UI step before
 * anything is checked.
 */
package dev.ixtetec.inveditormc

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Another app starts this one with a banner: the bar shows, and a tapped slot takes the banner. */
@RunWith(RobolectricTestRunner::class)
class BannerModeTest {
    private fun pattern(pColor: Int, pPattern: String): NbtMap =
        NbtMap.builder().putInt("Color", pColor).putString("Pattern", pPattern).build()

    private fun assertBanner(pSlot: NbtMap) {
        assertEquals("minecraft:banner", pSlot.getString("Name"))
        assertEquals(16, pSlot.getByte("Count").toInt())
        // A damage of 4 matches the bannerColor extra. The expected patterns mirror the bannerCode
        // JSON entry by entry, in the same order.
        assertEquals(4, pSlot.getShort("Damage").toInt())
        assertEquals(
            listOf(pattern(1, "bo"), pattern(15, "cr")),
            pSlot.getCompound("tag").getList("Patterns", NbtType.COMPOUND)
        )
    }

    private fun tapSlot(pGrid: RecyclerView, pPosition: Int) {
        // Throws if no view holder exists at that position, so the slot must already be laid out.
        pGrid.findViewHolderForAdapterPosition(pPosition)!!.itemView.performClick()
        TestWorlds.settle()
    }

    @Test
    fun bannerBarShowsAndATappedSlotTakesTheBanner() {
        val nChestKey = TestWorlds.chunkKey(0, 0, 0x31)
        val nChest = NbtMap.builder().putString("id", "Chest").putInt("x", 1).putInt("y", 64).putInt("z", 1)
            .putList("Items", NbtType.COMPOUND, TestWorlds.item("minecraft:apple", 3)).build()
        val nWorld = TestWorlds.make(pRecords = mapOf(nChestKey to listOf(nChest)))
        val nApp = RuntimeEnvironment.getApplication()
        shadowOf(nApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The three extras that turn on banner mode: the flag, the color, and the pattern list as
        // a JSON array.
        val nIntent = Intent(nApp, MainActivity::class.java).putExtra("isBannerMode", true).putExtra("bannerColor", 4)
            .putExtra("bannerCode", """[{"Color":1,"Pattern":"bo"},{"Color":15,"Pattern":"cr"}]""")
        val nActivity = Robolectric.buildActivity(MainActivity::class.java, nIntent).setup().get()
        val nRoot = nActivity.window.decorView
        TestWorlds.settle()
        val nBar = listOf(R.id.addBannerMode, R.id.dismissBannerMode).map { nRoot.findViewById<View>(it)!! }
        // The bar is checked before any world is opened, right after start-up.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), nBar.map { it.visibility })

        TestApp.tap(nRoot, "Test world")
        TestApp.tap(nRoot, "Player inventory")
        // Position 2 of the inventory grid, so the assert reads Inventory entry 2.
        tapSlot(nRoot.findViewById(R.id.list)!!, 2)
        assertBanner(TestWorlds.readPlayer(nWorld).getList("Inventory", NbtType.COMPOUND)[2])

        // A chest's slots are in its own record, not in the player.
        nActivity.onBackPressedDispatcher.onBackPressed()
        TestWorlds.settle()
        // Scrolls so the row further down the list is laid out before it is tapped by its text.
        nRoot.findViewById<RecyclerView>(R.id.list)!!.scrollToPosition(5)
        TestWorlds.settle()
        TestApp.tap(nRoot, "Block entities")
        tapSlot(nRoot.findViewById(R.id.list)!!, 0)
        // The chest's own slot grid lives in the dialog that the previous tap opened, not in the
        // activity's views.
        tapSlot(ShadowDialog.getLatestDialog().findViewById(R.id.chestList)!!, 0)
        // single requires that the chest record still holds exactly one entry after the write.
        assertBanner(TestWorlds.readRecord(nWorld, nChestKey).single().getList("Items", NbtType.COMPOUND)[0])

        // nBar[1] is dismissBannerMode, following the order of the id list above.
        nBar[1].performClick()
        TestWorlds.settle()
        assertEquals(listOf(View.GONE, View.GONE), nBar.map { it.visibility })
    }
}

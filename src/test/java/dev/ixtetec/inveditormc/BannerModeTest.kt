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

/** Another app starts this one with a banner: the bar shows, and a tapped slot takes the banner. */
@RunWith(RobolectricTestRunner::class)
class BannerModeTest {
    private fun pattern(pColor: Int, pPattern: String): NbtMap =
        NbtMap.builder().putInt("Color", pColor).putString("Pattern", pPattern).build()

    @Test
    fun bannerBarShowsAndATappedSlotTakesTheBanner() {
        val nWorld = TestWorlds.make()
        val nApp = RuntimeEnvironment.getApplication()
        shadowOf(nApp).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val nIntent = Intent(nApp, MainActivity::class.java).putExtra("isBannerMode", true).putExtra("bannerColor", 4)
            .putExtra("bannerCode", """[{"Color":1,"Pattern":"bo"},{"Color":15,"Pattern":"cr"}]""")
        val nRoot = Robolectric.buildActivity(MainActivity::class.java, nIntent).setup().get().window.decorView
        TestWorlds.settle()
        val nBar = listOf(R.id.addBannerMode, R.id.dismissBannerMode).map { nRoot.findViewById<View>(it)!! }
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), nBar.map { it.visibility })

        TestApp.tap(nRoot, "Test world")
        TestApp.tap(nRoot, "Player inventory")
        nRoot.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        TestWorlds.settle()

        val nSlot = TestWorlds.readPlayer(nWorld).getList("Inventory", NbtType.COMPOUND)[2]
        assertEquals("minecraft:banner", nSlot.getString("Name"))
        assertEquals(16, nSlot.getByte("Count").toInt())
        assertEquals(4, nSlot.getShort("Damage").toInt())
        assertEquals(
            listOf(pattern(1, "bo"), pattern(15, "cr")),
            nSlot.getCompound("tag").getList("Patterns", NbtType.COMPOUND)
        )

        nBar[1].performClick()
        TestWorlds.settle()
        assertEquals(listOf(View.GONE, View.GONE), nBar.map { it.visibility })
    }
}

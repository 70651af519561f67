/*
 * Checks the worlds list built from the worlds folder: rows sorted by LastPlayed, a world with an
 * unreadable level.dat still listed by its levelname.txt and refused when tapped, and an empty
 * list with a toast when the folder is missing. The h1200dp screen height leaves room for every
 * row, so each row is a laid-out child of the RecyclerView.
 */
package dev.ixtetec.inveditormc

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import dev.ixtetec.inveditormc.databinding.ItemBigWorldBinding
import dev.ixtetec.unlib.utils.millisToHumanViewDMYT
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class WorldsListTest {
    @Test
    fun listsWorldsByLastPlayedAndRefusesABrokenOne() {
        TestWorlds.make("a", TestWorlds.levelDat("Old world", 1_600_000_000L))
        TestWorlds.make("b", TestWorlds.levelDat("New world", 1_700_000_000L))
        // A world whose level.dat is a folder.
        val nBroken = File(TestWorlds.worldsDir, "c")
        File(nBroken, "level.dat").mkdirs()
        File(nBroken, "levelname.txt").writeText("Broken world")

        val nRoot = TestApp.start().window.decorView
        val nList = nRoot.findViewById<RecyclerView>(R.id.list)!!
        val nRows = List(nList.childCount) { ItemBigWorldBinding.bind(nList.getChildAt(it)) }
        // The newer LastPlayed comes first, and the broken world, which has no readable time to
        // sort by, comes last.
        assertEquals(listOf("New world", "Old world", "Broken world"), nRows.map { it.title.text.toString() })
        // LastPlayed is stored in seconds and the subtitle is formatted from milliseconds, hence
        // 1_700_000_000 times 1000.
        assertEquals(1_700_000_000_000L.millisToHumanViewDMYT(), nRows[0].subtitle.text.toString())
        assertEquals(View.GONE, nRows[2].subtitle.visibility)

        TestApp.tap(nRoot, "Broken world")
        val nDialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(
            nRoot.context.getString(R.string.i_cant_open_this_world),
            nDialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
    }

    @Test
    fun missingWorldsFolderGivesItsToastAndAnEmptyList() {
        val nRoot = TestApp.start().window.decorView
        // No world is made in this case, so the games folder is absent from the fresh external
        // storage.
        assertEquals(nRoot.context.getString(R.string.no_worlds_folder), ShadowToast.getTextOfLatestToast())
        assertEquals(0, nRoot.findViewById<RecyclerView>(R.id.list)!!.adapter!!.itemCount)
        assertEquals(View.VISIBLE, nRoot.findViewById<View>(R.id.empty)!!.visibility)
    }
}

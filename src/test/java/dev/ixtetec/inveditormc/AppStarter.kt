package dev.ixtetec.inveditormc

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app the way the README says: not a test, so surefire runs it only when named with
 * -Dtest=AppStarter. -Dworld names the world folder to copy in, -Dscreenshot the PNG to write.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStarter {
    @Test
    fun start() {
        System.getProperty("world")?.let { pWorld ->
            val nSource = File(pWorld)
            nSource.copyRecursively(
                File(Environment.getExternalStorageDirectory(), "games/com.mojang/minecraftWorlds/${nSource.name}"),
                overwrite = true
            )
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        val nActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The worlds load on a background dispatcher and come back through the main looper.
        repeat(20) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val nRoot = nActivity.window.decorView
        printTexts(nRoot)

        val nBitmap = Bitmap.createBitmap(nRoot.width, nRoot.height, Bitmap.Config.ARGB_8888)
        nRoot.draw(Canvas(nBitmap))
        val nFile = File(System.getProperty("screenshot") ?: "target/screenshot.png").absoluteFile
        nFile.outputStream().use { nBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $nFile")
    }

    private fun printTexts(pView: View) {
        if (pView.visibility != View.VISIBLE) return
        if (pView is TextView && pView.text.isNotEmpty()) println(pView.text)
        if (pView is ViewGroup) for (i in 0 until pView.childCount) printTexts(pView.getChildAt(i))
    }
}

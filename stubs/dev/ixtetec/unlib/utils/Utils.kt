// Stand-in for the helper functions of dev.ixtetec.unlib.utils (the maker's utility library, not
// served by any registry): logging, view visibility, dates, assets, files, clipboard, store links.
package dev.ixtetec.unlib.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import android.view.View
import dev.ixtetec.billing.BillingState
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

enum class MobileServicesSource { GOOGLE, NONE }

fun infoLog(pMessage: String) {
    Log.i("UnLib", pMessage)
}

/**
 * Inline so callers can suspend inside the block; a failure is logged and swallowed.
 */
inline fun simpleTry(pBlock: () -> Unit) {
    try {
        pBlock()
    } catch (e: Exception) {
        infoLog("simpleTry: $e")
    }
}

fun View.goneView() {
    visibility = View.GONE
}

fun View.showView() {
    visibility = View.VISIBLE
}

fun View.visibleView() {
    visibility = View.VISIBLE
}

fun showViewWithCondition(pView: View, pCondition: Boolean) {
    pView.visibility = if (pCondition) View.VISIBLE else View.GONE
}

fun Long.millisToHumanViewDMYT(): String =
    SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(this))

/**
 * Null when the asset is missing or is not an image.
 */
fun getBitmapFromAsset(pContext: Context, pPath: String): Bitmap? = try {
    pContext.assets.open(pPath).use { BitmapFactory.decodeStream(it) }
} catch (e: IOException) {
    null
}

/**
 * Item textures are tiny pixel art; filtering would blur them when scaled up.
 */
fun createNoFilterDrawableFromBitmap(pContext: Context, pBitmap: Bitmap): BitmapDrawable =
    BitmapDrawable(pContext.resources, pBitmap).apply { isFilterBitmap = false }

/**
 * Copies pFrom into pTo recursively, replacing files that already exist there.
 */
fun copyDirectory(pFrom: File, pTo: File) {
    pFrom.copyRecursively(pTo, overwrite = true)
}

fun Context.copyToBuffer(pText: String) {
    val nClipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    nClipboard.setPrimaryClip(ClipData.newPlainText(pText, pText))
}

/**
 * A missing resource gives back its name, so a list still shows something for unknown entries.
 */
fun getStringResource(pContext: Context, pName: String): String {
    val nId = pContext.resources.getIdentifier(pName, "string", pContext.packageName)
    return if (nId == 0) pName else pContext.getString(nId)
}

/**
 * The web address opens in the store app when installed, and in a browser otherwise.
 */
fun openAppInPlayStore(pContext: Context, pPackage: String) {
    pContext.startActivity(
        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pPackage"))
    )
}

/**
 * Ads show until the ads removal is bought.
 */
fun canShowAds(pContext: Context): Boolean = !BillingState.isAdsRemoved

fun getMobileServiceSource(pContext: Context): MobileServicesSource = try {
    pContext.packageManager.getPackageInfo("com.google.android.gms", 0)
    MobileServicesSource.GOOGLE
} catch (e: PackageManager.NameNotFoundException) {
    MobileServicesSource.NONE
}

// Stand-in for the dialog and toast helpers of dev.ixtetec.unlib.utils (the maker's utility
// library, not served by any registry).
package dev.ixtetec.unlib.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter

/**
 * Some callers report errors from IO coroutines, so the dialog is moved onto the main thread.
 */
fun Context.dialog(title: String? = null, message: String? = null) {
    val nShow = {
        AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(android.R.string.ok, null).show()
    }
    if (Looper.myLooper() == Looper.getMainLooper()) nShow() else Handler(Looper.getMainLooper()).post { nShow() }
}

fun Context.okDialog(title: String? = null, message: String? = null, okAction: () -> Unit) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(android.R.string.ok) { _, _ -> okAction() }.show()
}

fun Context.confirmDialog(
    title: String, message: String, yes: String, cancel: String, onYes: () -> Unit, onCancel: () -> Unit
) {
    AlertDialog.Builder(this).setTitle(title).setMessage(message)
        .setPositiveButton(yes) { _, _ -> onYes() }
        .setNegativeButton(cancel) { _, _ -> onCancel() }
        .show()
}

/**
 * Cancels the toast passed in, so quick messages replace each other instead of queueing.
 */
fun Context.makeToast(pResId: Int, pToast: Toast? = null): Toast {
    pToast?.cancel()
    return Toast.makeText(this, pResId, Toast.LENGTH_SHORT).also { it.show() }
}

/**
 * A search field over a list; the list shows the items for which pFilter accepts the typed text.
 * Returned unshown, so the caller can keep it and dismiss it from the item callback.
 */
fun <T> Context.customSearchListDialog(
    pTitleRes: Int, pItems: List<T>, pAdapter: BaseOneItemListAdapter<T>, pFilter: (T, String) -> Boolean
): AlertDialog {
    val nSearch = EditText(this)
    val nList = RecyclerView(this).apply {
        layoutManager = LinearLayoutManager(this@customSearchListDialog)
        adapter = pAdapter
    }
    val nLayout = LinearLayout(this).apply {
        orientation = LinearLayout.VERTICAL
        addView(nSearch)
        addView(nList)
    }

    pAdapter.setData(pItems)
    nSearch.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val nText = s?.toString() ?: ""
            pAdapter.setData(if (nText.isEmpty()) pItems else pItems.filter { pFilter(it, nText) })
        }

        override fun afterTextChanged(s: Editable?) {}
    })

    return AlertDialog.Builder(this).setTitle(pTitleRes).setView(nLayout).create()
}

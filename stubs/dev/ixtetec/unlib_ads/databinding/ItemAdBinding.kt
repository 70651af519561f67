// Stand-in for dev.ixtetec.unlib_ads.databinding.ItemAdBinding (the ads library's binding of its
// native ad row): no ad is drawn, so it only wraps the given view.
package dev.ixtetec.unlib_ads.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

class ItemAdBinding private constructor(private val mRoot: View) : ViewBinding {
    override fun getRoot(): View = mRoot

    companion object {
        @JvmStatic
        fun bind(pView: View): ItemAdBinding = ItemAdBinding(pView)
    }
}

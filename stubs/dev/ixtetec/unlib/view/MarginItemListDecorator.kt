// Stand-in for dev.ixtetec.unlib.view.MarginItemListDecorator (the maker's UI library): spaces the
// rows of a list.
package dev.ixtetec.unlib.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The margin is in pixels: every row gets it on its sides and below, the first row also above, so
 * the gap between rows equals the gap at the edges.
 */
class MarginItemListDecorator(private val mMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = mMargin
        outRect.right = mMargin
        outRect.bottom = mMargin
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = mMargin
    }
}

// Stand-in for dev.ixtetec.unlib.adapters.viewholders.BaseOneItemListViewHolder (the maker's UI
// library): a holder that exposes its row view to the binder lambda.
package dev.ixtetec.unlib.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseOneItemListViewHolder(val mItemView: View) : RecyclerView.ViewHolder(mItemView)

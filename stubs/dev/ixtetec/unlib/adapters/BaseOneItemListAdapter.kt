// Stand-in for dev.ixtetec.unlib.adapters.BaseOneItemListAdapter (the maker's UI library): a list
// adapter with one row layout, filled by the caller's binder lambda.
package dev.ixtetec.unlib.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dev.ixtetec.unlib.adapters.viewholders.BaseOneItemListViewHolder
import dev.ixtetec.unlib.interfaces.RecyclerAdapterSizeListener

open class BaseOneItemListAdapter<T>(
    private val mLayoutRes: Int,
    private val mBinder: (T, BaseOneItemListViewHolder) -> Unit,
    private val mSizeListener: RecyclerAdapterSizeListener? = null
) : RecyclerView.Adapter<BaseOneItemListViewHolder>() {
    private val mItems = ArrayList<T>()

    /**
     * Copies the list, so later changes to the caller's list do not reach the rows.
     */
    fun setData(pItems: List<T>) {
        mItems.clear()
        mItems.addAll(pItems)
        notifyDataSetChanged()
        mSizeListener?.totalItems(mItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseOneItemListViewHolder =
        BaseOneItemListViewHolder(LayoutInflater.from(parent.context).inflate(mLayoutRes, parent, false))

    override fun onBindViewHolder(holder: BaseOneItemListViewHolder, position: Int) {
        mBinder(mItems[position], holder)
    }

    override fun getItemCount(): Int = mItems.size
}

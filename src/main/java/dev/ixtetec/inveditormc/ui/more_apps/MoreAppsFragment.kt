/*
 * Shows a fixed list of three other apps as rows in the list that UnLibSimpleListFragment
 * provides, built in onCreateView after the superclass has created the view. Each AppItem is bound
 * by a lambda that looks up its name and description strings by resource name, loads its icon with
 * rounded corners, and opens its store page when the row is tapped. The adapter is created, filled
 * and attached to mRecyclerView on each view creation.
 */
package dev.ixtetec.inveditormc.ui.more_apps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.transform.RoundedCornersTransformation

import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.ItemAppBinding
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter
import dev.ixtetec.unlib.ui.fragment.UnLibSimpleListFragment
import dev.ixtetec.unlib.utils.openAppInPlayStore

class MoreAppsFragment : UnLibSimpleListFragment() {
    /**
     * pNameCode is a string resource name rather than text; pLink is the package name passed to
     * the store helper.
     */
    data class AppItem(val pNameCode: String, val pIconId: Int = 0, val pLink: String = "")

    lateinit var mAdapter: BaseOneItemListAdapter<AppItem>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)

        /**
         * The lambda runs for every bound row and binds ItemAppBinding onto the holder's existing
         * item view instead of inflating a new one.
         */
        mAdapter = BaseOneItemListAdapter(
            R.layout.item_app,
            { pData, pHolder ->
                val bindingItem = ItemAppBinding.bind(pHolder.mItemView)
                bindingItem.root.setOnClickListener { openAppInPlayStore(requireContext(), pData.pLink) }
                bindingItem.appName.text = getStringByName(pData.pNameCode)
                // The description key is the name key plus a suffix, so "kb" reads the strings
                // "kb" and "kb_description".
                bindingItem.appDescription.text = getStringByName(pData.pNameCode + "_description")
                bindingItem.appIcon.load(pData.pIconId) {
                    // A 12f radius on all four corners.
                    transformations(RoundedCornersTransformation(12f, 12f, 12f, 12f))
                }
            }, this
        )

        /**
         * The order of this list is the order the rows appear.
         */
        val list: ArrayList<AppItem> =
            arrayListOf(
                AppItem("kb", R.drawable.kb, "com.ixtetec.minecrafthelper"),
                AppItem("banners", R.drawable.banner, "dev.ixtetec.befm"),
                AppItem("gtb", R.drawable.gtb, "com.ixtetec.craftwordgame")
            )
        mAdapter.setData(list)

        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        /**
         * Vertical dividers match the vertical LinearLayoutManager set just above.
         */
        mRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        mRecyclerView.adapter = mAdapter

        return root
    }
}

// Stand-in for dev.ixtetec.unlib.ui.fragment.UnLibSimpleListFragment (the maker's UI library): a
// screen that is one list, filled by the subclass.
package dev.ixtetec.unlib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dev.ixtetec.unlib.interfaces.RecyclerAdapterSizeListener
import dev.ixtetec.unlib.utils.getStringResource

open class UnLibSimpleListFragment : Fragment(), RecyclerAdapterSizeListener {
    lateinit var mRecyclerView: RecyclerView

    /**
     * Built in code: the list is the whole screen, so no layout resource is needed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRecyclerView = RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return mRecyclerView
    }

    fun getStringByName(pName: String): String = getStringResource(requireContext(), pName)

    override fun totalItems(size: Int) {}
}

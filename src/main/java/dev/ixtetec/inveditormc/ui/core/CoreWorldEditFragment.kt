/*
 * Base fragment for world-editing screens. It keeps the host activity as an ActivityInterface and
 * loads the activity-scoped WorldViewModel, so subclasses share one selected world. Both lateinit
 * fields are usable only after onAttach and onCreateView have run.
 */
package dev.ixtetec.inveditormc.ui.core

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.unlib.interfaces.ActivityInterface
import dev.ixtetec.unlib.ui.fragment.UnLibFragment

open class CoreWorldEditFragment(pRes: Int) : UnLibFragment(pRes) {
    protected lateinit var mCoreListener: ActivityInterface
    lateinit var mSelectedWorldViewModel: WorldViewModel

    override fun onAttach(pContext: Context) {
        super.onAttach(pContext)

        // The cast throws ClassCastException if the host does not implement ActivityInterface.
        mCoreListener = pContext as ActivityInterface
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Because the provider is scoped to requireActivity(), all fragments in the same activity
        // get the same WorldViewModel instance.
        mSelectedWorldViewModel =
            ViewModelProvider(requireActivity()).get(WorldViewModel::class.java)

        return super.onCreateView(inflater, container, savedInstanceState)
    }
}

/*
 * Shows the worlds published by an activity-scoped list view model in a recycler, with a shimmer
 * placeholder while that list is still null and an empty-state view once it loads with no items.
 * onCreateView gets both shared view models, binds the layout, starts observing the list and
 * attaches one adapter, and each new list replaces the adapter's whole contents. Tapping a row
 * that can be opened stores it in the shared selection view model and moves to the world menu,
 * while long-pressing tries to start the app named by the package string.
 */
package dev.ixtetec.inveditormc.ui.worlds_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.facebook.shimmer.ShimmerFrameLayout
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.FragmentRecyclerListShimmerBinding
import dev.ixtetec.inveditormc.databinding.ItemBigWorldBinding
import dev.ixtetec.inveditormc.items.WorldItem
import dev.ixtetec.unlib.ui.fragment.UnLibFragment
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.millisToHumanViewDMYT
import dev.ixtetec.unlib.utils.okDialog
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib.utils.showViewWithCondition
import dev.ixtetec.unlib.view.MarginItemListDecorator
import java.util.GregorianCalendar

class WorldsListFragment : UnLibFragment(R.layout.fragment_recycler_list_shimmer) {

    inner class WorldsViewHolder(private val mBindView: ItemBigWorldBinding) :
        RecyclerView.ViewHolder(mBindView.root) {

        fun setWorldData(pWorldItem: WorldItem) {
            mBindView.title.text = pWorldItem.name ?: "EmptyName ???"

            // A zero last-played time hides the subtitle instead of showing a formatted date.
            if (pWorldItem.mLastPlayed != 0L) {
                mBindView.subtitle.text =
                    pWorldItem.mLastPlayed.millisToHumanViewDMYT()

                mBindView.subtitle.showView()
            } else {
                mBindView.subtitle.goneView()
            }

            mBindView.worldIcon.load(
                pWorldItem.mWorldIcon
            )

            // Listeners are set again on every bind, so a recycled row always acts on the world it
            // is showing now.
            mBindView.worldClick.setOnClickListener { itemView ->
                if (pWorldItem.mCanBeOpened) {
                    // The world is selected before navigating, so the menu screen can read it from
                    // the activity-scoped view model.
                    mSelectedWorldViewModel.selectWorld(pWorldItem)

                    // Checking the current destination keeps a second quick tap from running this
                    // action once navigation has already left this screen, where the action is not
                    // defined.
                    if (itemView.findNavController().currentDestination?.id == R.id.worldsListFragment)
                        itemView.findNavController().navigate(R.id.action_worldsListFragment_to_worldMenuFragment)
                } else {
                    itemView.context.okDialog(
                        message = itemView.context.getString(R.string.i_cant_open_this_world),
                        okAction = {}
                    )
                }
            }

            // Long press launches the game itself, if installed
            mBindView.worldClick.setOnLongClickListener {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launch activity, and then the long press does nothing.
                val intent = it.context.packageManager
                    .getLaunchIntentForPackage("com.mojang.minecraftpe")

                if (intent != null) startActivity(intent)

                // Returning true consumes the long press, so the normal click does not also fire.
                true
            }
        }
    }

    /**
     * Kept on the fragment rather than the view, so the same adapter and its items are reused if
     * the view is created again.
     */
    private val mWorldsAdapter = WorldsAdapter()
    /**
     * Set at the start of onCreateView, before any holder exists whose click listener could read
     * it.
     */
    lateinit var mSelectedWorldViewModel: WorldViewModel

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mShimmerFrameLayout: ShimmerFrameLayout

    inner class WorldsAdapter :
        RecyclerView.Adapter<WorldsViewHolder>() {

        /**
         * Holds its own copy, so later changes to a list passed to setData do not reach the rows.
         */
        private val mWorlds = arrayListOf<WorldItem>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): WorldsViewHolder = WorldsViewHolder(
            ItemBigWorldBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        override fun onBindViewHolder(holder: WorldsViewHolder, position: Int) {
            holder.setWorldData(mWorlds[position])
        }

        override fun getItemCount(): Int = mWorlds.size

        /**
         * A null list keeps the current items but still triggers a full redraw of every row.
         */
        fun setData(list: List<WorldItem>?) {
            list?.let {
                mWorlds.clear()
                mWorlds.addAll(list)
            }

            notifyDataSetChanged()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Activity scope shares the selection with the world menu screen.
        mSelectedWorldViewModel =
            ViewModelProvider(requireActivity())[WorldViewModel::class.java]

        // Reuses the view the superclass inflated from the constructor's layout id, and inflates
        // fresh only if it returned none.
        val rootView: View? = super.onCreateView(inflater, container, savedInstanceState)

        val viewModel =
            ViewModelProvider(requireActivity())[WorldsListViewModel::class.java]

        val binding = if (rootView != null) {
            FragmentRecyclerListShimmerBinding.bind(rootView)
        } else {
            FragmentRecyclerListShimmerBinding.inflate(inflater)
        }

        mShimmerFrameLayout = binding.vShimmerFrameLayout

        viewModel.mWorlds.observe(viewLifecycleOwner) {
            // A null value means loading is not finished, so the shimmer shows, and any list, even
            // an empty one, hides it.
            showViewWithCondition(mShimmerFrameLayout, it == null)

            it?.let {
                // data loaded
                showViewWithCondition(binding.empty, it.isEmpty())

                mWorldsAdapter.setData(it)

                infoLog("time in mills = setdata" + GregorianCalendar.getInstance().timeInMillis)
            }
        }

        mRecyclerView = binding.list
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())

        // Tells the recycler that changes to its items never change its own size.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.addItemDecoration(
            MarginItemListDecorator(
                24
            )
        )

        mRecyclerView.adapter = mWorldsAdapter

        return binding.root
    }
}

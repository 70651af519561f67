/*
 * Shows the menu for the selected world as a list of eight rows. Each row is tied to an action key
 * that either opens another editor screen, or confirms and runs a backup or restore through the
 * shared selected-world view model. onCreateView fills the adapter, sets up the list and observes
 * the selected world; each non-null world sets the toolbar title and calls createBackup.
 * onViewCreated waits for the first layout pass and, until a stored preference says the guide is
 * done, plays a three-step spotlight tour over the toolbar, one menu row and the whole list. The
 * adapter lives as long as the fragment while the list view is recreated, so it is detached in
 * onDestroyView, and the tour is finished in onDetach.
 */
package dev.ixtetec.inveditormc.ui.world_menu

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.RoundedRectangle
import dev.ixtetec.inveditormc.MainActivity
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.FragmentRecyclerListSimpleBinding
import dev.ixtetec.inveditormc.databinding.ItemMenuBinding
import dev.ixtetec.inveditormc.databinding.LayoutTargetBinding
import dev.ixtetec.inveditormc.items.MenuItem
import dev.ixtetec.inveditormc.ui.core.CoreWorldEditFragment
import dev.ixtetec.unlib.adapters.BaseOneItemListAdapter
import dev.ixtetec.unlib.adapters.viewholders.BaseOneItemListViewHolder
import dev.ixtetec.unlib.gPreferencesTool
import dev.ixtetec.unlib.utils.confirmDialog
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.millisToHumanViewDMYT
import dev.ixtetec.unlib.utils.showView

/**
 * Takes mSelectedWorldViewModel and mCoreListener from CoreWorldEditFragment and passes it the
 * list layout, whose view onCreateView binds when super returns one.
 */
class WorldMenuFragment : CoreWorldEditFragment(R.layout.fragment_recycler_list_simple) {
    /**
     * Set in onCreateView. The guide targets read its size and children, and onDestroyView clears
     * its adapter, so it must not be touched before the view exists.
     */
    lateinit var mRecyclerView: RecyclerView
    /**
     * Holds the running tour so the overlay buttons and onDetach can step through it or end it. It
     * is assigned only in the pre-draw callback, so it stays null when the guide is already
     * finished, and the safe calls then do nothing.
     */
    private var nSpotlight: Spotlight? = null

    /**
     * Created once with the fragment, so the bind lambda and click handlers read the view model
     * and string resources when a row is bound or clicked, not when the adapter is built.
     */
    private val mMenuAdapter: BaseOneItemListAdapter<MenuItem> =
        BaseOneItemListAdapter<MenuItem>(R.layout.item_menu, { pData: MenuItem, pHolder: BaseOneItemListViewHolder ->
            val context = pHolder.mItemView.context

            ItemMenuBinding.bind(pHolder.mItemView).also { binding ->
                binding.title.text = pData.mName
                // Rows are recycled, so the subtitle is reset first; otherwise a row that once
                // showed the backup date could keep it after being rebound to another item.
                binding.subtitle.goneView()

                // Only the restore row shows a subtitle: the date of the selected world's backup,
                // formatted by millisToHumanViewDMYT, so the user sees which state a restore would
                // bring back.
                if (pData.mAction == "restore_world") {
                    val worldItem = mSelectedWorldViewModel.mSelectedWorld.value
                    val millis =
                        mSelectedWorldViewModel.worldBackupDate(binding.root.context, worldItem)

                    binding.subtitle.showView()
                    binding.subtitle.text =
                        getString(R.string.last_backup, millis.millisToHumanViewDMYT())
                } else {
                    binding.subtitle.goneView()
                }

                // The handler is set again on every bind and dispatches on the item's action key;
                // a key with no matching branch does nothing.
                binding.root.setOnClickListener { view ->
                    when (pData.mAction) {
                        "update_backup" -> {
                            // The current backup date is read before asking, so the dialog shows
                            // the date of the backup in place now.
                            val worldItem = mSelectedWorldViewModel.mSelectedWorld.value
                            val millis =
                                mSelectedWorldViewModel.worldBackupDate(this.requireContext(), worldItem)

                            view.context.confirmDialog(
                                getString(R.string.update_backup),
                                getString(
                                    R.string.update_backup_from_date,
                                    millis.millisToHumanViewDMYT()
                                ),
                                getString(R.string.yes),
                                getString(R.string.cancel),
                                {
                                    // Runs only on yes. It passes true along with the world,
                                    // unlike the one-argument call made when the world is
                                    // observed. notifyMenu then rebinds every row, so the restore
                                    // subtitle reads the backup date again.
                                    mSelectedWorldViewModel.createBackup(
                                        mSelectedWorldViewModel.mSelectedWorld.value,
                                        true
                                    )
                                    notifyMenu()
                                },
                                {}
                            )
                        }

                        "tile_entity_list" -> {
                            // Navigates only while this menu is still the current destination.
                            // Without the check, a second tap arriving after the first has already
                            // left would ask the navigation library for an action the new
                            // destination lacks, and the library rejects that with an exception.
                            // Every editor row below uses the same guard.
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_tileEntityListFragment)
                        }

                        "ender_chest" -> {
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_enderChestEditFragment)
                        }

                        "restore_world" -> {
                            // The world is captured at click time, and that same value is handed
                            // to restoreFromBackup if the user confirms.
                            val worldItem = mSelectedWorldViewModel.mSelectedWorld.value
                            val millis =
                                mSelectedWorldViewModel.worldBackupDate(this.requireContext(), worldItem)

                            context.confirmDialog(
                                getString(R.string.restore_world),
                                getString(
                                    R.string.replace_world_with_backup,
                                    millis.millisToHumanViewDMYT()
                                ),
                                getString(R.string.yes),
                                getString(R.string.cancel),
                                {
                                    mSelectedWorldViewModel.restoreFromBackup(
                                        context,
                                        worldItem
                                    )
                                },
                                {}
                            )
                        }

                        "world_edit" -> {
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_worldEditFragment)
                        }

                        "player_equipment" -> {
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_armorEditFragment)
                        }

                        "entity_list" -> {
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_entityListFragment)
                        }

                        "player_inv" -> {
                            if (view.findNavController().currentDestination?.id == R.id.worldMenuFragment)
                                view.findNavController()
                                    .navigate(R.id.action_worldMenuFragment_to_inventoryEditFragment)
                        }
                    }
                }
            }
        })

    fun notifyMenu() {
        mMenuAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base class may already have inflated the layout passed to its constructor; when it
        // returns null, the binding inflates its own copy.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        val binding = if (view != null) {
            FragmentRecyclerListSimpleBinding.bind(view)
        } else {
            FragmentRecyclerListSimpleBinding.inflate(inflater)
        }

        // Eight rows in a fixed order. Titles come from string resources, while the action keys
        // must match the when branches in the click handler. The second tour step picks its anchor
        // by child index, so reordering here changes which row it highlights.
        mMenuAdapter.setData(
            arrayListOf(
                MenuItem(getString(R.string.edit_world_info), "world_edit"),
                MenuItem(getString(R.string.armor_edit_fragment), "player_equipment"),
                MenuItem(getString(R.string.edit_player_inv), "player_inv"),
                MenuItem(getString(R.string.edit_ender_chest), "ender_chest"),
                MenuItem(getString(R.string.entity_list), "entity_list"),
                MenuItem(getString(R.string.tile_entity_list), "tile_entity_list"),
                MenuItem(getString(R.string.restore_world), "restore_world"),
                MenuItem(getString(R.string.update_backup), "update_backup")
            )
        )

        mRecyclerView = binding.list
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list's own size does not depend on the adapter's contents, so content changes do not
        // force the list itself to be laid out again.
        mRecyclerView.setHasFixedSize(true)
        mRecyclerView.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        mRecyclerView.adapter = mMenuAdapter

        // Observed with the view lifecycle, so the callback stops when the view is destroyed and
        // receives the latest value again when a new view observes.
        mSelectedWorldViewModel.mSelectedWorld.observe(viewLifecycleOwner) { worldItem ->
            if (worldItem == null) return@observe

            // A world without a name falls back to a fixed placeholder title.
            mCoreListener.setToolbarTitle(worldItem.name ?: "NO NAME")

            // Runs for each non-null world delivered, including the value redelivered to a
            // recreated view, and uses the one-argument form of createBackup.
            mSelectedWorldViewModel.createBackup(worldItem)
        }

        return binding.root
    }

    /**
     * Sets up the first-run tour. Strings and colors are read here, while the fragment is
     * attached, and reused inside the later callbacks.
     */
    @Suppress("NAME_SHADOWING")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val guide1 = getString(R.string.world_menu_guide_1)
        val guide2 = getString(R.string.world_menu_guide_2)
        val guide3 = getString(R.string.world_menu_guide_3)

        val colorTransparent = ContextCompat.getColor(requireContext(), R.color.transparent)
        val colorInfo = ContextCompat.getColor(requireContext(), R.color.info_text_background)
        val colorSpotlight = ContextCompat.getColor(requireContext(), R.color.spotlightBackground)

        // The targets need measured sizes, so the tour is set up on a global layout pass. The
        // listener removes itself first so later layouts do not build the tour again.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The guide is shown only while this preference is false; the spotlight's onEnded
                // below sets it to true.
                if (!gPreferencesTool.getBoolean("isWorldMenuGuideFinished", false)) {
                    // One overlay view is shared by all three targets. Each target's onStarted
                    // fills in its text, and from the second step on its background, and each
                    // onEnded clears the text, so no step shows the text of the previous one.
                    val layoutTargetBinding = LayoutTargetBinding.inflate(layoutInflater)

                    // An alpha of 30 out of 255 keeps the ripple faint over the dimmed background.
                    val rippleEffectColor = Color.argb(30, 124, 255, 90)

                    val activity = requireActivity()
                    // The toolbar can be reached only through MainActivity's binding; under any
                    // other host the first step falls back to the list.
                    val mainActivityAppbar = if (activity is MainActivity) {
                        activity.mActivityMainBinding.toolbar
                    } else {
                        null
                    }

                    val firstTarget = Target.Builder().apply {
                        val anchor = mainActivityAppbar ?: mRecyclerView
                        setAnchor(anchor)
                        setEffect(RippleEffect(100f, 400f, rippleEffectColor))
                        // A zero corner radius gives a plain rectangle matching the anchor's
                        // measured size, which is why this waits for layout.
                        setShape(RoundedRectangle(anchor.height.toFloat(), anchor.width.toFloat(),0f))

                        setOverlay(layoutTargetBinding.root)

                        setOnTargetListener(object : OnTargetListener {
                            override fun onStarted() {
                                layoutTargetBinding.apply {
                                    root.isClickable = true
                                    customText.text = guide1
                                }
                            }

                            override fun onEnded() {
                                layoutTargetBinding.customText.text = ""
                            }
                        })
                    }.build()

                    val secondTarget = Target.Builder().apply {
                        // Child 4 is the fifth attached row; with the list scrolled to its top,
                        // that is the entity list row. If fewer rows are attached, the step falls
                        // back to the whole list.
                        val anchor = mRecyclerView.getChildAt(4) ?: mRecyclerView
                        setAnchor(anchor)

                        setShape(RoundedRectangle(anchor.height.toFloat(), anchor.width.toFloat(),0f))

                        setEffect(RippleEffect(100f, 250f, rippleEffectColor))
                        setOverlay(layoutTargetBinding.root)

                        setOnTargetListener(object : OnTargetListener {
                            override fun onStarted() {
                                layoutTargetBinding.apply {
                                    root.isClickable = true
                                    // The first target sets no background, so it keeps whatever the
                                    // layout defines. Later steps set theirs explicitly.
                                    customText.setBackgroundColor(colorInfo)
                                    customText.text = guide2
                                }
                            }

                            override fun onEnded() {
                                layoutTargetBinding.customText.text = ""
                            }
                        })
                    }.build()

                    val thirdTarget = Target.Builder().apply {
                        // The last step highlights the whole list, with a transparent background
                        // behind the guide text.
                        setAnchor(mRecyclerView)

                        setShape(RoundedRectangle(mRecyclerView.height.toFloat(), mRecyclerView.width.toFloat(),0f))

                        setEffect(RippleEffect(100f, 250f, rippleEffectColor))
                        setOverlay(layoutTargetBinding.root)

                        setOnTargetListener(object : OnTargetListener {
                            override fun onStarted() {
                                layoutTargetBinding.apply {
                                    root.isClickable = true
                                    customText.setBackgroundColor(colorTransparent)
                                    customText.text = guide3
                                }
                            }

                            override fun onEnded() {
                                layoutTargetBinding.customText.text = ""
                            }
                        })
                    }.build()

                    OneShotPreDrawListener.add(view) {
                        // Runs once, right before the view is next drawn
                        nSpotlight = Spotlight.Builder(requireActivity())
                            .setTargets(firstTarget, secondTarget, thirdTarget)
                            .setBackgroundColor(colorSpotlight)
                            .setDuration(1000L)
                            .setAnimation(DecelerateInterpolator(2f))
                            .setOnSpotlightListener(object : OnSpotlightListener {
                                override fun onStarted() {}

                                // Writing the flag here keeps the guide from being shown again on
                                // later visits.
                                override fun onEnded() {
                                    gPreferencesTool.edit("isWorldMenuGuideFinished", true)
                                }
                            })
                            .build()

                        nSpotlight?.start()
                    }

                    // The overlay's close-target button moves on to the next step, while
                    // closeSpotlight ends the whole tour at once.
                    layoutTargetBinding.closeTarget.setOnClickListener {
                        nSpotlight?.next()
                    }

                    layoutTargetBinding.closeSpotlight.setOnClickListener {
                        nSpotlight?.finish()
                    }
                }
            }
        })
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is taken off the list to let the old view go.
        mRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

        // Ends a tour that may still be showing, since the spotlight was built from the activity
        // rather than from this fragment's view.
        nSpotlight?.finish()
    }
}

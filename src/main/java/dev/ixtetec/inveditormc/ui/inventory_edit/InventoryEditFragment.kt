/*
 * Shows the item slots of one container in the selected world's player data as a two-column grid
 * and lets the user edit them. The slots come from the player tag's compound list named by
 * mContainer and are loaded into InventoryAdapter each time WorldViewModel reports a world. A
 * tapped slot opens EditSlotFragment with this fragment as item-edit and result listener. Edited
 * items go through saveSlotData, and its status codes come back to setResult as toasts or dialogs.
 * addBannerToSlot rewrites one slot directly in the player tag as a banner built from the view
 * model's banner colour and pattern JSON. On first use, a three-step Spotlight guide highlights
 * the toolbar, the list and the first slot.
 */
package dev.ixtetec.inveditormc.ui.inventory_edit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.nukkitx.nbt.NbtMap
import com.nukkitx.nbt.NbtType
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.RoundedRectangle
import dev.ixtetec.inveditormc.MainActivity
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.FragmentRecyclerListSimpleBinding
import dev.ixtetec.inveditormc.databinding.LayoutTargetBinding
import dev.ixtetec.inveditormc.items.PatternItem
import dev.ixtetec.inveditormc.ui.dialogs.EditSlotFragment
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.inveditormc.utils.editPlayerTag
import dev.ixtetec.inveditormc.utils.readPlayerTag
import dev.ixtetec.inveditormc.utils.toItemsArray
import dev.ixtetec.unlib.gPreferencesTool
import dev.ixtetec.unlib.mJson
import dev.ixtetec.unlib.ui.fragment.UnLibFragment
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.makeToast
import dev.ixtetec.unlib.utils.simpleTry
import kotlinx.serialization.decodeFromString

/**
 * Open so a subclass can point the same screen at another container list by overriding mContainer,
 * and can turn the guide off through mShowInventoryGuide.
 */
open class InventoryEditFragment : UnLibFragment(R.layout.fragment_recycler_list_simple), ResultListener,
    InventoryInterface, SlotSaveChanges {

    /**
     * Stays null until the guide is built, so the overlay buttons and onDetach only act on a
     * running guide.
     */
    private var nSpotlight: Spotlight? = null
    /**
     * The last toast returned by makeToast, handed back to it as pToast with the next status
     * message.
     */
    private var mToast: Toast? = null

    /**
     * Key of the compound list in the player tag that this screen reads and writes; the same key
     * is sent to EditSlotFragment and saveSlotData so all of them work on one list.
     */
    open val mContainer: String = "Inventory"

    open val mShowInventoryGuide: Boolean = true

    private val mSelectedWorldViewModel: WorldViewModel by activityViewModels()
    val mFragmentBinding by viewBinding<FragmentRecyclerListSimpleBinding>(CreateMethod.BIND)

    /**
     * Lazy, so the activity view model is first read when the adapter is first needed. Banner mode
     * is read only once here, so later changes to mBannerMode do not reach this adapter; a null
     * value counts as false.
     */
    private val mInvAdapter : InventoryAdapter by lazy {
        InventoryAdapter(this, mSelectedWorldViewModel.mBannerMode.value?: false)
    }

    /**
     * Redraws every slot after state restore, since the adapter keeps its data across view
     * recreation.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        mInvAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Strings and colours are resolved up front because the guide's listeners capture them and
        // run later.
        val guide1 = getString(R.string.inventory_edit_guide_1)
        val guide2 = getString(R.string.inventory_edit_guide_2)
        val guide3 = getString(R.string.inventory_edit_guide_3)

        val transparentColorInt = ContextCompat.getColor(requireContext(), R.color.transparent)
        val infoColorInt = ContextCompat.getColor(requireContext(), R.color.info_text_background)
        val backgroundColor = ContextCompat.getColor(requireContext(), R.color.spotlightBackground)

        if (mShowInventoryGuide) {
            // The guide is built once the layout has real sizes to highlight
            view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so that repeated layout passes cannot build and start the
                    // guide more than once.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Set to true only by the spotlight's onEnded below; once set, the guide is
                    // never built again.
                    val isInventoryGuideFinish : Boolean = gPreferencesTool.getBoolean("isInventoryGuideFinished", false)

                    if (!isInventoryGuideFinish) {
                        val targetView = LayoutTargetBinding.inflate(layoutInflater)

                        // The toolbar is only reachable through MainActivity; any other host
                        // leaves it null, and the first step falls back to the list.
                        val toolbar: ViewGroup? = requireActivity().let {
                            if (it is MainActivity) {
                                it.mActivityMainBinding.toolbar
                            } else {
                                null
                            }
                        }

                        // Shape sizes come from the anchor's size at this layout pass;
                        // RoundedRectangle takes height, width and a zero corner radius.
                        val firstTarget = Target.Builder()
                            .setAnchor(toolbar?: mFragmentBinding.list)
                            .setEffect(RippleEffect(100f, 400f, Color.argb(30, 124, 255, 90)))
                            .setShape(
                                RoundedRectangle(
                                    (toolbar?: mFragmentBinding.list).height.toFloat(),
                                    (toolbar?: mFragmentBinding.list).width.toFloat(), 0f
                                )
                            )
                            .setOverlay(targetView.root)
                            .setOnTargetListener(object : OnTargetListener {
                                override fun onStarted() {
                                    targetView.root.isClickable = true
                                    targetView.customText.text = guide1
                                }

                                override fun onEnded() {
                                    targetView.customText.text = ""
                                }
                            })
                            .build()

                        val secondTarget = Target.Builder()
                            .setAnchor(mFragmentBinding.list)
                            .setShape(RoundedRectangle(mFragmentBinding.list.height.toFloat(), mFragmentBinding.list.width.toFloat(), 0f))
                            .setEffect(RippleEffect(100f, 250f, Color.argb(30, 124, 255, 90)))
                            .setOverlay(targetView.root)
                            .setOnTargetListener(object : OnTargetListener {
                                override fun onStarted() {
                                    targetView.root.isClickable = true
                                    // All three steps share one overlay view, so each step sets
                                    // the text background itself: the info colour here and
                                    // transparent in the third step.
                                    targetView.customText.setBackgroundColor(infoColorInt)

                                    targetView.customText.text = guide2
                                }

                                override fun onEnded() {
                                    targetView.customText.text = ""
                                }
                            })
                            .build()

                        // The first child of the list is the first slot cell. If no cells exist
                        // yet, for example before data arrives, the third step highlights the
                        // whole list instead.
                        val slotElement = mFragmentBinding.list.getChildAt(0) ?: mFragmentBinding.list
                        val thirdTarget = Target.Builder()
                            .setAnchor(slotElement)
                            .setShape(RoundedRectangle(slotElement.height.toFloat(), slotElement.width.toFloat(), 0f))
                            .setEffect(RippleEffect(100f, 250f, Color.argb(30, 124, 255, 90)))
                            .setOverlay(targetView.root)
                            .setOnTargetListener(object : OnTargetListener {
                                override fun onStarted() {
                                    targetView.root.isClickable = true

                                    targetView.customText.setBackgroundColor(transparentColorInt)

                                    targetView.customText.text = guide3
                                }

                                override fun onEnded() {
                                    targetView.customText.text = ""
                                }
                            })
                            .build()

                        // Building is delayed to the next draw so the spotlight is created on a
                        // view that is about to be shown.
                        view.doOnPreDraw {
                            nSpotlight = Spotlight.Builder(requireActivity())
                                .setTargets(firstTarget, secondTarget, thirdTarget)
                                .setBackgroundColor(backgroundColor)
                                .setDuration(1000L)
                                .setAnimation(DecelerateInterpolator(2f))
                                .setOnSpotlightListener(object : OnSpotlightListener {
                                    override fun onStarted() {
                                    }

                                    override fun onEnded() {
                                        // Written when the whole sequence ends, whether the user
                                        // stepped through every target or closed it early with
                                        // closeSpotlight.
                                        gPreferencesTool.edit("isInventoryGuideFinished", true)
                                    }
                                })
                                .build()

                            nSpotlight?.start()
                        }

                        // closeTarget moves to the next highlighted target, while closeSpotlight
                        // ends the entire guide.
                        targetView.closeTarget.setOnClickListener {
                            nSpotlight?.next()
                        }

                        targetView.closeSpotlight.setOnClickListener {
                            nSpotlight?.finish()
                        }
                    }
                }
            })
        }

        // Two slots per row; fixed size because adapter changes do not alter the list's own
        // dimensions.
        mFragmentBinding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        mFragmentBinding.list.setHasFixedSize(true)
        mFragmentBinding.list.adapter = mInvAdapter

        // Tied to viewLifecycleOwner so the observer is dropped with the view; each new world
        // value re-reads the player tag from scratch.
        mSelectedWorldViewModel.mSelectedWorld.observe(viewLifecycleOwner) {
            it?.let {
                val playerTag = readPlayerTag(it)
                // Copied into a mutable list. When it is empty, a dialog asks for a restart, but
                // the empty list is still passed to the adapter, which clears the grid.
                val playerItems = ArrayList(playerTag.getList(mContainer, NbtType.COMPOUND))

                if (playerItems.isEmpty()) {
                    mFragmentBinding.root.context.dialog(
                        message = getString(R.string.read_error_restart_world)
                    )
                }

                mInvAdapter.setData(playerItems.toItemsArray())
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The spotlight is built on the activity, so it is finished here to keep its overlay from
        // outliving this fragment; nSpotlight stays null when the guide never ran.
        nSpotlight?.finish()
    }

    /**
     * Codes handled: 1 means saved, 123 means saving, -1 means an earlier save is still running,
     * and 0 means failure, which shows a dialog. Any other code shows nothing.
     */
    override fun setResult(pResult: Int) {
        val context = mFragmentBinding.root.context

        when (pResult) {
            1 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.success_save,
                        pToast = mToast
                    )
                }
            }
            123 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.saving,
                        pToast = mToast
                    )
                }
            }
            -1 -> {
                simpleTry {
                    mToast = context.makeToast(
                        R.string.please_wait_saving_previous_changes,
                        pToast = mToast
                    )
                }
            }
            0 -> {
                simpleTry {
                    context.dialog(
                        message = context.getString(R.string.something_went_wrong_restart_world)
                    )
                }
            }
        }

        // Runs for every code, including unknown ones, so the grid is redrawn after each save
        // report.
        mInvAdapter.notifyDataSetChanged()
    }

    override fun addBannerToSlot(pAdapterPosition: Int, pSlot: BEGameItem) {
        val selectedWorld = mSelectedWorldViewModel.mSelectedWorld.value
        // Without a selected world there is nothing to edit, so the hosting activity is closed
        // instead.
        if (selectedWorld == null) {
            requireActivity().finish()
            return
        }

        // The lambda receives the current player tag and must return the replacement tag, which is
        // built on the last line of the block.
        editPlayerTag(selectedWorld) {
            val itemsTag = ArrayList(it.getList(mContainer, NbtType.COMPOUND))

            // The adapter position is used directly as the list index, so the grid order must
            // match the order of the container list.
            val itemSlot = itemsTag[pAdapterPosition].toBuilder()
            itemSlot.putString("Name", "minecraft:banner")

            // pSlot is changed in place so the caller's item shows the banner, with a count of 16,
            // without reloading.
            pSlot.mStackSize = 16
            pSlot.mIconName = "banner"
            itemSlot.putByte("Count", pSlot.mStackSize.toByte())

            // A null colour becomes 0, and -1 is stored as Damage 0. For example, colour 5 gives
            // Damage 5, and colour -1 gives pSlot.mDamage -1 but Damage 0.
            pSlot.mDamage = mSelectedWorldViewModel.mBannerColor.value?: 0
            if (pSlot.mDamage != -1) {
                itemSlot.putShort("Damage", pSlot.mDamage.toShort())
            } else {
                itemSlot.putShort("Damage", 0)
            }

            // A banner carries neither the old block nor the old item tag
            if (itemsTag[pAdapterPosition].getCompound("Block").toString() != "null") {
                itemSlot.remove("Block")
            }

            if (itemsTag[pAdapterPosition].getCompound("tag").toString() != "null") {
                itemSlot.remove("tag")
            }

            val tagBuilder = NbtMap.builder()

            // With no design text, the old tag stays removed and the banner is saved without
            // patterns.
            val bannerDesign = mSelectedWorldViewModel.mBannerText.value ?: ""

            if (bannerDesign.isNotEmpty()) {
                // Expects a JSON array of PatternItem. Each entry becomes a compound with an int
                // Color and a string Pattern, so a two-entry array yields a Patterns list of two
                // compounds under tag.
                val patterns = mJson.decodeFromString<ArrayList<PatternItem>>(bannerDesign)

                val patternList = arrayListOf<NbtMap>()

                for (pattern in patterns) {
                    patternList.add(NbtMap.EMPTY.toBuilder().apply {
                        putInt("Color", pattern.color)
                        putString("Pattern", pattern.pattern)
                    }.build())
                }

                tagBuilder.putList("Patterns", NbtType.COMPOUND, patternList)

                itemSlot.putCompound("tag", tagBuilder.build())
            }

            val builtItem = itemSlot.build()

            infoLog(builtItem.toString())

            // Only this index is replaced; the other slots keep their existing compounds.
            itemsTag[pAdapterPosition] = builtItem

            // Returns a copy of the player tag with the container list swapped for the edited one.
            it.toBuilder().putList(mContainer, NbtType.COMPOUND, itemsTag).build()
        }
    }

    override fun openSlotEditFragment(pAdapterPosition: Int, pSlotData: BEGameItem) {
        // The dialog receives the slot's index and container so the edited item can be saved back
        // to the same place.
        EditSlotFragment.newInstance(pAdapterPosition, mContainer, pSlotData, pItemEditListener = this, pResult = this).show(parentFragmentManager, "edit_slot")
    }

    /**
     * The edited item is saved at the same container and position, and this fragment is passed on
     * so the save outcome reaches setResult.
     */
    override fun onItemEditListener(pAdapterPosition: Int, pItem: BEGameItem) {
        mSelectedWorldViewModel.saveSlotData(pItem, mContainer, pAdapterPosition, pResultListener = this)
    }
}

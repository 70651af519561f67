/*
 * Shows the head, chest, leggings, boots and off-hand slots of the selected world and opens an
 * edit dialog when a slot is tapped. Slot data arrives by observing the shared WorldViewModel's
 * armor-slot map, and setSlotData draws each entry into the image/text pair that mSlotPairs holds
 * for its key. The fragment is also the UpdateInventoryListener and ResultListener it hands to
 * EditSlotFragment, so edits come back through onDataChange and status codes through setResult. On
 * the first layout, unless a preference flag is set, a four-step Spotlight guide runs over the
 * toolbar and slots; it is finished again in onDetach.
 */
package dev.ixtetec.inveditormc.ui.armor_edit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.RoundedRectangle
import dev.ixtetec.inveditormc.MainActivity
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.WorldViewModel
import dev.ixtetec.inveditormc.databinding.FragmentArmorEditBinding
import dev.ixtetec.inveditormc.databinding.LayoutTargetBinding
import dev.ixtetec.inveditormc.ui.dialogs.EditSlotFragment
import dev.ixtetec.inveditormc.ui.inventory_edit.ResultListener
import dev.ixtetec.inveditormc.ui.inventory_edit.UpdateInventoryListener
import dev.ixtetec.inveditormc.utils.BEGameItem
import dev.ixtetec.unlib.gPreferencesTool
import dev.ixtetec.unlib.ui.fragment.UnLibFragment
import dev.ixtetec.unlib.utils.createNoFilterDrawableFromBitmap
import dev.ixtetec.unlib.utils.dialog
import dev.ixtetec.unlib.utils.getBitmapFromAsset
import dev.ixtetec.unlib.utils.goneView
import dev.ixtetec.unlib.utils.infoLog
import dev.ixtetec.unlib.utils.makeToast
import dev.ixtetec.unlib.utils.showView
import dev.ixtetec.unlib.utils.simpleTry

class ArmorEditFragment : UnLibFragment(R.layout.fragment_armor_edit), UpdateInventoryListener, ResultListener {
    private val mFragmentBinding: FragmentArmorEditBinding by viewBinding(CreateMethod.BIND)
    private val mSelectedWorldViewModel: WorldViewModel by activityViewModels()
    /**
     * Keys here are "head", "chest", "leggings", "boots" and "off". setSlotData, onDataChange and
     * the click handler all use these same strings, and setSlotData silently does nothing for any
     * other key.
     */
    private val mSlotPairs: HashMap<String, Pair<ImageView, TextView>> = HashMap()
    /**
     * Each makeToast call is given the previous toast through pToast, and the returned one is
     * stored for the next call.
     */
    private var mToast: Toast? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = view.context

        mFragmentBinding.apply {
            // The map holds views of the current view hierarchy, so it is cleared and refilled
            // before the observer below can deliver data into it.
            mSlotPairs.clear()
            mSlotPairs["head"] = Pair(headSlot, headText)
            mSlotPairs["chest"] = Pair(chestSlot, chestText)
            mSlotPairs["leggings"] = Pair(leggingsSlot, leggingsText)
            mSlotPairs["boots"] = Pair(bootsSlot, bootsText)
            mSlotPairs["off"] = Pair(offHandSlot, offHandText)

            // Three states are handled. Null shows the shimmer and loading animation. An empty map
            // hides everything and calls setResult(0), which shows the restart-world dialog. A
            // non-empty map shows the slot layout. For example, a map holding only "head" and
            // "boots" redraws just those two slots, and the rest keep what they showed before.
            mSelectedWorldViewModel.getArmorSlot().observe(viewLifecycleOwner) { pData ->
                pData?.let {
                    infoLog("pdata = ${it.size}")
                    if (it.isNotEmpty()) {
                        loadingAnim.goneView()
                        vShimmerFrameLayout.goneView()
                        linearLayoutCompat.showView()

                        // Keys missing from mSlotPairs are ignored inside setSlotData.
                        it.forEach { mapItem ->
                            setSlotData(mapItem.key, mapItem.value)
                        }
                    } else {
                        loadingAnim.goneView()
                        vShimmerFrameLayout.goneView()
                        linearLayoutCompat.goneView()
                        setResult(0)
                    }
                } ?: run {
                    vShimmerFrameLayout.showView()
                    loadingAnim.showView()
                    linearLayoutCompat.goneView()
                }
            }

            mFragmentBinding.apply {
                // The guide strings are read here, while the fragment is attached, rather than
                // inside the later listener callbacks.
                val guideText1 = getString(R.string.armor_edit_guide_1)
                val guideText2 = getString(R.string.armor_edit_guide_2)
                val guideText3 = getString(R.string.armor_edit_guide_3)
                val guideText4 = getString(R.string.armor_edit_guide_4)

                // Waiting for a global layout means the anchors have been measured, so the heights
                // and widths passed to RoundedRectangle are not zero.
                view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself at once, so the guide check runs only once
                        // per created view.
                        view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        // The guide is shown until it has been completed once
                        if (!gPreferencesTool.getBoolean("isArmorGuideFinished", false)) {
                            val binding = LayoutTargetBinding.inflate(layoutInflater)
                            // The toolbar comes from MainActivity only when the host is that
                            // activity. Otherwise the first step falls back to the head slot.
                            val toolbarObject =
                                (requireActivity() as? MainActivity)?.mActivityMainBinding?.toolbar
                            val anchorTarget = toolbarObject ?: headSlot

                            // Step one highlights the toolbar, or the head slot, with a shape
                            // sized from that anchor's own measured height and width.
                            val firstTarget = Target.Builder()
                                .setAnchor(anchorTarget)
                                .setEffect(RippleEffect(100f, 400f, Color.argb(30, 124, 255, 90)))
                                .setShape(RoundedRectangle(anchorTarget.height.toFloat(), anchorTarget.width.toFloat(), 0f))
                                .setOverlay(binding.root)
                                .setOnTargetListener(object : OnTargetListener {
                                    // Steps one, two and four make the overlay root clickable and
                                    // put their guide text into customText. Each onEnded clears
                                    // the text before the next step starts.
                                    override fun onStarted() {
                                        binding.root.isClickable = true
                                        binding.customText.text = guideText1
                                    }

                                    override fun onEnded() {
                                        binding.customText.text = ""
                                    }
                                }).build()

                            val secondTarget = Target.Builder()
                                .setAnchor(headSlot)
                                .setShape(RoundedRectangle(headSlot.height.toFloat(), headSlot.width.toFloat(), 0f))
                                .setEffect(RippleEffect(100f, 250f, Color.argb(30, 124, 255, 90)))
                                .setOverlay(binding.root)
                                .setOnTargetListener(
                                    object : OnTargetListener {
                                        override fun onStarted() {
                                            binding.root.isClickable = true
                                            binding.customText.text = guideText2
                                        }

                                        override fun onEnded() {
                                            binding.customText.text = ""
                                        }
                                    }
                                )
                                .build()

                            val thirdTarget = Target.Builder()
                                .setAnchor(headSlot)
                                .setShape(RoundedRectangle(headSlot.height.toFloat(), headSlot.width.toFloat(), 0f))
                                .setEffect(RippleEffect(100f, 250f, Color.argb(30, 124, 255, 90)))
                                .setOverlay(binding.root)
                                .setOnTargetListener(
                                    object : OnTargetListener {
                                        // Step three hides the closeTarget button, which is the
                                        // only control that calls next(). It also turns
                                        // clickability off on the overlay root.
                                        override fun onStarted() {
                                            binding.closeTarget.goneView()
                                            binding.root.isClickable = false
                                            binding.customText.text = guideText3
                                        }

                                        override fun onEnded() {
                                            binding.customText.text = ""
                                        }
                                    }
                                )
                                .build()

                            // Step four anchors on chestSlot, but its rectangle takes headSlot's
                            // height and width.
                            val fourthTarget = Target.Builder()
                                .setAnchor(chestSlot)
                                .setShape(RoundedRectangle(headSlot.height.toFloat(), headSlot.width.toFloat(), 0f))
                                .setEffect(RippleEffect(100f, 250f, Color.argb(30, 124, 255, 90)))
                                .setOverlay(binding.root)
                                .setOnTargetListener(
                                    object : OnTargetListener {
                                        override fun onStarted() {
                                            // closeTarget stays gone from step three on, and the
                                            // overlay root becomes clickable again.
                                            binding.closeTarget.goneView()
                                            binding.root.isClickable = true
                                            binding.customText.text = guideText4
                                        }

                                        // Nothing is cleared here, so the last guide text stays
                                        // until the spotlight itself ends.
                                        override fun onEnded() {}
                                    }
                                )
                                .build()

                            // The Spotlight is built and started only on the next pre-draw, on the
                            // activity rather than the fragment view. Until then nSpotlight stays
                            // null.
                            view.doOnPreDraw {
                                nSpotlight = Spotlight.Builder(requireActivity())
                                    .setTargets(
                                        firstTarget,
                                        secondTarget,
                                        thirdTarget,
                                        fourthTarget
                                    )
                                    .setBackgroundColor(ContextCompat.getColor(context, R.color.spotlightBackground))
                                    .setDuration(1000L)
                                    .setAnimation(DecelerateInterpolator(2f))
                                    .setOnSpotlightListener(
                                        object : OnSpotlightListener {
                                            override fun onEnded() {
                                                // Setting the flag on end keeps the guide from
                                                // showing again on later views.
                                                gPreferencesTool.edit("isArmorGuideFinished", true)
                                            }

                                            override fun onStarted() {}
                                        }
                                    )
                                    .build()

                                nSpotlight?.start()
                            }

                            // These buttons go through nSpotlight?., so taps before the spotlight
                            // exists do nothing.
                            binding.closeTarget.setOnClickListener { nSpotlight?.next() }
                            binding.closeSpotlight.setOnClickListener { nSpotlight?.finish() }
                        }
                    }
                })
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The guide was built on the activity, so it is finished here to keep it from running
        // after the fragment leaves.
        nSpotlight?.finish()
    }

    override fun onDataChange(pSlotId: Int, pItemSlot: BEGameItem?) {
        // A null item is dropped without touching the slot.
        pItemSlot ?: return

        setSlotData(
            when (pSlotId) {
                0 -> "head"
                1 -> "chest"
                2 -> "leggings"
                3 -> "boots"
                else -> "off"
            }, pItemSlot
        )
    }

    /**
     * Null unless the guide has started. It is handed to EditSlotFragment as pSpotlight.
     */
    var nSpotlight: Spotlight? = null
    /**
     * Codes: 0 shows the restart dialog, -1 says earlier changes are still saving, 123 says
     * saving, and 1 says the save succeeded. Any other value does nothing. The UI calls are
     * wrapped in simpleTry.
     */
    override fun setResult(pResult: Int) {
        // The context comes from the binding root, so this depends on the fragment's view
        // existing.
        val context = mFragmentBinding.root.context
        when (pResult) {
            0 -> simpleTry {
                context.dialog(
                    message = context.getString(R.string.something_went_wrong_restart_world)
                )
            }

            -1 -> simpleTry {
                mToast = context.makeToast(R.string.please_wait_saving_previous_changes, pToast = mToast)
            }

            123 -> simpleTry {
                mToast = context.makeToast(R.string.saving, pToast = mToast)
            }

            1 -> {
                simpleTry {
                    mToast = context.makeToast(R.string.success_save, pToast = mToast)
                }

                mSelectedWorldViewModel.getArmorSlot()
            }
        }
    }

    private fun setSlotData(pSlotName: String, pItemSlot: BEGameItem) {
        // An unknown slot name gives null for both views, and the whole method then does nothing.
        val imageView = mSlotPairs[pSlotName]?.first
        val textView = mSlotPairs[pSlotName]?.second
        val itemName = pItemSlot.mItemName

        if (imageView != null && textView != null) {
            val context = imageView.context
            // An empty name and the literal text "null" both count as an empty slot.
            if (itemName != "" && itemName != "null") {
                // The image comes from the asset path items/<name>.png. If no bitmap is returned,
                // the old image stays, but the text is still set to the name.
                getBitmapFromAsset(context, "items/${itemName}.png")?.let { bitmap ->
                    imageView.setImageDrawable(createNoFilterDrawableFromBitmap(context, bitmap))
                }
                textView.text = itemName
            } else {
                // Only the four armor slots have placeholder drawables. "off" maps to null, so its
                // image is cleared instead.
                val id = when (pSlotName) {
                    "head" -> R.drawable.head
                    "chest" -> R.drawable.chest
                    "leggings" -> R.drawable.leggings
                    "boots" -> R.drawable.boots
                    else -> null
                }

                if (id == null) {
                    imageView.setImageDrawable(null)
                } else {
                    // The placeholder is turned into a bitmap and drawn through the same no-filter
                    // helper as item images, so both kinds are rendered the same way.
                    ContextCompat.getDrawable(context, id)?.toBitmap()?.let { bitmap ->
                        imageView.setImageDrawable(createNoFilterDrawableFromBitmap(context, bitmap))
                    }

                }

                textView.text = context.getString(R.string.empty_slot)
            }

            // A new click listener replaces the old one on each call, capturing this call's slot
            // name.
            imageView.setOnClickListener {
                val slotId = when (pSlotName) {
                    "head" -> 0
                    "chest" -> 1
                    "leggings" -> 2
                    "boots" -> 3
                    else -> -2
                }

                // The dialog gets the item currently stored in the view model, not the pItemSlot
                // passed to this call. A missing key or a null value becomes a fresh BEGameItem.
                val armorSlots =
                    mSelectedWorldViewModel.mArmorSlots.value ?: HashMap()
                // The fragment passes itself as both the update and the result listener.
                // pInventorySave is set to false, and the current spotlight is passed on so the
                // dialog can take part in the guide.
                EditSlotFragment.newInstance(
                    slotId,
                    pSlotName,
                    if (armorSlots.containsKey(pSlotName)) {
                        armorSlots[pSlotName] ?: BEGameItem()
                    } else {
                        BEGameItem()
                    },
                    this,
                    pResult = this,
                    pInventorySave = false,
                    pSpotlight = nSpotlight
                ).show(parentFragmentManager, "edit_slot")
            }
        }
    }
}

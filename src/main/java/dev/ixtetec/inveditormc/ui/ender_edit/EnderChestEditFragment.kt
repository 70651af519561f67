/*
 * Reuses the inventory editor for the ender chest container and adds a one-time, three-step
 * spotlight tour of its screen. Once layout completes, it builds targets for the toolbar (or the
 * list when there is none), the list itself and the list's first row. All three targets share a
 * single overlay, and each step rewrites that overlay's text. A preference flag recorded when the
 * tour ends keeps the tour from running again, and the overlay buttons step through or close it.
 */
package dev.ixtetec.inveditormc.ui.ender_edit

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener

import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.OnTargetListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.RoundedRectangle

import dev.ixtetec.inveditormc.MainActivity
import dev.ixtetec.inveditormc.R
import dev.ixtetec.inveditormc.databinding.LayoutTargetBinding
import dev.ixtetec.inveditormc.ui.inventory_edit.InventoryEditFragment
import dev.ixtetec.unlib.gPreferencesTool

class EnderChestEditFragment : InventoryEditFragment() {
    /**
     * Turns off the inherited inventory guide so it does not run alongside the ender chest tour.
     */
    override val mShowInventoryGuide: Boolean = false

    override val mContainer: String
        get() = "EnderChestInventory"

    /**
     * Null until the pre-draw callback builds it. The overlay buttons and onDetach use safe calls,
     * so they do nothing before then.
     */
    var nSpotlight: Spotlight? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guide1 = getString(R.string.ender_edit_guide_1)
        val guide2 = getString(R.string.ender_edit_guide_2)
        val guide3 = getString(R.string.ender_edit_guide_3)

        val infoColorInt = ContextCompat.getColor(
            requireContext(),
            R.color.info_text_background
        )
        val transparent =
            ContextCompat.getColor(requireContext(), R.color.transparent)
        val spotlightBgColor =
            ContextCompat.getColor(requireContext(), R.color.spotlightBackground)

        // Waiting for global layout means the anchors have real sizes, because the highlight
        // shapes are built from their height and width. The listener removes itself first so the
        // tour is set up only once.
        view.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Returns before anything is inflated once the flag is set, which happens only in
                // the spotlight's onEnded below.
                if (gPreferencesTool.getBoolean("isEnderChestGuideFinished", false)) return

                // A single overlay view is shared by all three targets. Each onStarted writes its
                // own text into it, and each onEnded clears that text again.
                val binding = LayoutTargetBinding.inflate(layoutInflater)

                // The toolbar is used only when the host is MainActivity. Otherwise it is null,
                // and the first target falls back to the list.
                val toolbar = requireActivity().let {
                    if (it is MainActivity) it.mActivityMainBinding.toolbar
                    else null
                }

                val firstTarget = Target.Builder()
                    .setAnchor(toolbar ?: mFragmentBinding.list)
                    .setEffect(
                        RippleEffect(
                            100f, 400f, Color.argb(
                                30, 124, 255, 90
                            )
                        )
                    )
                    .setShape(
                        RoundedRectangle(
                            (toolbar ?: mFragmentBinding.list).height.toFloat(),
                            (toolbar ?: mFragmentBinding.list).width.toFloat(),
                            0f
                        )
                    )
                    .setOverlay(binding.root)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() {
                            binding.root.isClickable = true
                            binding.customText.text = guide1
                        }

                        override fun onEnded() {
                            binding.customText.text = ""
                        }
                    })
                    .build()


                val secondTarget = Target.Builder()
                    .setAnchor(
                        mFragmentBinding.list
                    )
                    .setShape(
                        RoundedRectangle(
                            mFragmentBinding.list.height.toFloat(),
                            mFragmentBinding.list.width.toFloat(),
                            0f
                        )
                    )
                    .setEffect(
                        RippleEffect(
                            100f, 250f, Color.argb(
                                30, 124, 255, 90
                            )
                        )
                    )
                    .setOverlay(binding.root)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() {
                            binding.root.isClickable = true
                            // The text background set here remains on the shared view after this
                            // step ends. The third target therefore resets it to transparent
                            // explicitly.
                            binding.customText.setBackgroundColor(infoColorInt)
                            binding.customText.text = guide2
                        }

                        override fun onEnded() {
                            binding.customText.text = ""
                        }
                    })
                    .build()

                // When the list has no rows yet, getChildAt(0) returns null and the third step
                // highlights the whole list.
                val firstChild = mFragmentBinding.list.getChildAt(0) ?: mFragmentBinding.list

                val thirdTarget = Target.Builder()
                    .setAnchor(
                        firstChild
                    )
                    .setShape(
                        RoundedRectangle(
                            firstChild.height.toFloat(),
                            firstChild.width.toFloat(),
                            0f
                        )
                    )
                    .setEffect(
                        RippleEffect(
                            100f, 250f, Color.argb(
                                30, 124, 255, 90
                            )
                        )
                    )
                    .setOverlay(binding.root)
                    .setOnTargetListener(object : OnTargetListener {
                        override fun onStarted() {
                            binding.root.isClickable = true
                            binding.customText.setBackgroundColor(transparent)
                            binding.customText.text = guide3
                        }

                        override fun onEnded() {
                            binding.customText.text = ""
                        }
                    })
                    .build()

                // Builds and starts the spotlight on the next pre-draw of the fragment view, after
                // the target shapes above have been measured.
                OneShotPreDrawListener.add(view) {
                    nSpotlight = Spotlight.Builder(requireActivity())
                        .setTargets(firstTarget, secondTarget, thirdTarget)
                        .setBackgroundColor(spotlightBgColor)
                        .setDuration(1000L)
                        .setAnimation(DecelerateInterpolator(2f))
                        .setOnSpotlightListener(object : OnSpotlightListener {
                            override fun onStarted() {}

                            override fun onEnded() {
                                // Recording the flag here is what stops the check at the top of
                                // onGlobalLayout from showing the tour again.
                                gPreferencesTool.edit("isEnderChestGuideFinished", true)
                            }
                        })
                        .build()
                    nSpotlight?.start()
                }

                // One button moves to the next target, and the other ends the whole tour at once.
                binding.closeTarget.setOnClickListener {
                    nSpotlight?.next()
                }
                binding.closeSpotlight.setOnClickListener {
                    nSpotlight?.finish()
                }
            }
        })

    }

    override fun onDetach() {
        super.onDetach()
        // Ends any tour still running when the fragment detaches. The safe call makes this a no-op
        // when no spotlight was ever built.
        nSpotlight?.finish()
    }
}

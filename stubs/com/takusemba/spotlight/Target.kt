// Stand-in for com.takusemba.spotlight.Target (takusemba's Spotlight): one step of the guide, an
// anchor view to highlight and the overlay view shown meanwhile.
package com.takusemba.spotlight

import android.view.View
import com.takusemba.spotlight.effet.RippleEffect
import com.takusemba.spotlight.shape.RoundedRectangle

class Target private constructor(
    val mAnchor: View?,
    val mShape: RoundedRectangle?,
    val mEffect: RippleEffect?,
    val mOverlay: View?,
    val mListener: OnTargetListener?
) {
    /**
     * Fields left unset stay null here, and the layer then cuts no hole and draws no ripple,
     * whereas Spotlight's own Builder falls back to a default circle shape and an anchor at the
     * origin.
     */
    class Builder {
        private var mAnchor: View? = null
        private var mShape: RoundedRectangle? = null
        private var mEffect: RippleEffect? = null
        private var mOverlay: View? = null
        private var mListener: OnTargetListener? = null

        /**
         * The view itself is kept, and the layer finds its centre at each draw, whereas Spotlight
         * reads the view's centre once, when setAnchor is called.
         */
        fun setAnchor(pAnchor: View): Builder = apply { mAnchor = pAnchor }

        fun setShape(pShape: RoundedRectangle): Builder = apply { mShape = pShape }

        fun setEffect(pEffect: RippleEffect): Builder = apply { mEffect = pEffect }

        fun setOverlay(pOverlay: View): Builder = apply { mOverlay = pOverlay }

        fun setOnTargetListener(pListener: OnTargetListener): Builder = apply { mListener = pListener }

        fun build(): Target = Target(mAnchor, mShape, mEffect, mOverlay, mListener)
    }
}

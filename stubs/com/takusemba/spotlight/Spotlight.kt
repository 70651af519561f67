// Stand-in for com.takusemba.spotlight.Spotlight (takusemba's Spotlight, not served by any
// registry): a dimmed layer over the activity that shows each target's overlay in turn.
package com.takusemba.spotlight

import android.animation.TimeInterpolator
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class Spotlight private constructor(
    private val mActivity: Activity,
    private val mTargets: List<Target>,
    private val mBackgroundColor: Int,
    private val mDuration: Long,
    private val mAnimation: TimeInterpolator?,
    private val mListener: OnSpotlightListener?
) {
    private var mLayer: SpotlightLayer? = null
    private var mCurrentIndex = -1

    fun start() {
        if (mLayer != null || mTargets.isEmpty()) return

        val nLayer = SpotlightLayer(mActivity, mBackgroundColor)
        (mActivity.window.decorView as ViewGroup).addView(
            nLayer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        mLayer = nLayer
        nLayer.alpha = 0f
        nLayer.animate().alpha(1f).setDuration(mDuration).setInterpolator(mAnimation).start()

        mListener?.onStarted()
        showTarget(0)
    }

    /**
     * After the last target the guide ends.
     */
    fun next() {
        if (mLayer == null) return
        if (mCurrentIndex + 1 >= mTargets.size) {
            finish()
            return
        }
        mTargets[mCurrentIndex].mListener?.onEnded()
        showTarget(mCurrentIndex + 1)
    }

    /**
     * Safe to call again, or before start: the listeners hear the end only once.
     */
    fun finish() {
        val nLayer = mLayer ?: return
        mLayer = null

        mTargets[mCurrentIndex].mListener?.onEnded()
        nLayer.animate().cancel()
        (nLayer.parent as? ViewGroup)?.removeView(nLayer)
        mListener?.onEnded()
    }

    private fun showTarget(pIndex: Int) {
        val nLayer = mLayer ?: return
        mCurrentIndex = pIndex
        val nTarget = mTargets[pIndex]

        // Targets may share one overlay view, so it is detached before it is added again.
        nLayer.removeAllViews()
        nTarget.mOverlay?.let { pOverlay ->
            (pOverlay.parent as? ViewGroup)?.removeView(pOverlay)
            nLayer.addView(pOverlay)
        }
        nLayer.mTarget = nTarget
        nLayer.invalidate()

        nTarget.mListener?.onStarted()
    }

    class Builder(private val mActivity: Activity) {
        private var mTargets: List<Target> = emptyList()
        private var mBackgroundColor = 0
        private var mDuration = 0L
        private var mAnimation: TimeInterpolator? = null
        private var mListener: OnSpotlightListener? = null

        fun setTargets(vararg pTargets: Target): Builder = apply { mTargets = pTargets.toList() }

        fun setBackgroundColor(pColor: Int): Builder = apply { mBackgroundColor = pColor }

        fun setDuration(pDuration: Long): Builder = apply { mDuration = pDuration }

        fun setAnimation(pAnimation: TimeInterpolator): Builder = apply { mAnimation = pAnimation }

        fun setOnSpotlightListener(pListener: OnSpotlightListener): Builder = apply { mListener = pListener }

        fun build(): Spotlight = Spotlight(mActivity, mTargets, mBackgroundColor, mDuration, mAnimation, mListener)
    }

    /**
     * Dims the window, draws the current target's effect and cuts its shape out around the anchor.
     * Clickable, so taps do not reach the screen underneath.
     */
    private class SpotlightLayer(pContext: Context, private val mBackgroundColor: Int) : FrameLayout(pContext) {
        var mTarget: Target? = null
        private val mEffectPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val mHolePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val mAnchorLocation = IntArray(2)
        private val mOwnLocation = IntArray(2)

        init {
            setWillNotDraw(false)
            isClickable = true
            // CLEAR only cuts a hole when drawing into a layer of this view's own.
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun onDraw(canvas: Canvas) {
            canvas.drawColor(mBackgroundColor)
            val nTarget = mTarget ?: return
            val nAnchor = nTarget.mAnchor ?: return

            nAnchor.getLocationInWindow(mAnchorLocation)
            getLocationInWindow(mOwnLocation)
            val nCenterX = mAnchorLocation[0] - mOwnLocation[0] + nAnchor.width / 2f
            val nCenterY = mAnchorLocation[1] - mOwnLocation[1] + nAnchor.height / 2f

            nTarget.mEffect?.let {
                mEffectPaint.color = it.mColor
                canvas.drawCircle(nCenterX, nCenterY, it.mRadius, mEffectPaint)
            }
            nTarget.mShape?.let {
                canvas.drawRoundRect(
                    nCenterX - it.mWidth / 2, nCenterY - it.mHeight / 2,
                    nCenterX + it.mWidth / 2, nCenterY + it.mHeight / 2,
                    it.mRadius, it.mRadius, mHolePaint
                )
            }
        }
    }
}

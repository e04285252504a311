/*
 * Paints a translucent bar that fills the button from left to right while it is pressed, and
 * centres compound drawables beside the text. A touch down restarts a 400 ms countdown timer. Each
 * tick turns elapsed time into a 0–100 progress value and redraws the bar under the text. Lifting
 * or cancelling the touch stops the timer and empties the bar.
 */
package com.zenvinia.mytaxidriver.old.photon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ProgressButton : BaseButton, View.OnTouchListener {
    private var mProgress = 0
    private var mPaint = Paint()
    private val textBounds = Rect()
    private val drawableBounds = Rect()
    private val ms = 400
    private val msInterval = 15

    constructor(context: Context) : super(context) { init() }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { init() }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle,
    ) { init() }

    private fun init() {
        setOnTouchListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        mPaint.color = Color.parseColor("#303E4C")
        mPaint.isAntiAlias = true
        mPaint.alpha = 128
        mPaint.strokeWidth = 1f
        val bounds = Rect()
        canvas.getClipBounds(bounds)
        // Integer maths multiplies before dividing: at width 300 and progress 50 the bar ends 150
        // px from the left edge.
        bounds.right = bounds.left + mProgress * width / 100
        canvas.drawRoundRect(RectF(bounds), 0f, 0f, mPaint)
        // Called after the fill so the text and drawables are painted on top of the bar.
        super.onDraw(canvas)
    }

    private val countDownTimer: CountDownTimer =
        object : CountDownTimer(ms.toLong(), msInterval.toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Elapsed time divided by 4 gives the percentage: with 200 ms left, (400 - 200) /
                // 4 = 50. onFinish does nothing, so the bar keeps the last tick's value until the
                // touch ends.
                updateProgress((ms - millisUntilFinished) / 4)
            }

            override fun onFinish() {
            }
        }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> startProgress()
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> stopProgress()
            else -> {}
        }
        // Returning false lets the view's own touch handling, such as clicks and pressed state,
        // still run.
        return false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (!changed) {
            return
        }
        val text = getText()
        if (!TextUtils.isEmpty(text)) {
            getPaint().getTextBounds(text.toString(), 0, text.length, textBounds)
        } else {
            textBounds.setEmpty()
        }
        val w = getWidth() - (getPaddingLeft() + getPaddingRight())
        val drawables = getCompoundDrawables()
        val leftDrawable = drawables[LEFT]
        if (leftDrawable != null) {
            leftDrawable.copyBounds(drawableBounds)
            // Shifts the left drawable right so it sits beside centred text. With content width
            // 200, text 80, drawable 20, zero offset and drawable padding 8, it moves (200 - 100)
            // / 2 - 8 = 42 px.
            val padding = ((w - (textBounds.width() + drawableBounds.width())
                    + getRightPaddingOffset()) / 2
                    - getCompoundDrawablePadding())
            drawableBounds.offset(padding, 0)
            drawables[LEFT]!!.bounds = drawableBounds
        }
        val rightDrawable = drawables[RIGHT]
        if (rightDrawable != null) {
            rightDrawable.copyBounds(drawableBounds)
            // Mirrors the left case but gives a negative shift: the same numbers move the right
            // drawable (100 - 200) / 2 + 8 = -42 px.
            val padding = ((textBounds.width() + drawableBounds.width() - w
                    + getLeftPaddingOffset()) / 2 + getCompoundDrawablePadding())
            drawableBounds.offset(padding, 0)
            drawables[RIGHT]!!.bounds = drawableBounds
        }
    }

    /**
     * Clamps into 0..100, so 130 draws a full bar and -5 an empty one.
     */
    fun updateProgress(progress: Long) {
        if (progress in 0..100) {
            mProgress = progress.toInt()
            invalidate()
        } else if (progress < 0) {
            mProgress = 0
            invalidate()
        } else {
            mProgress = 100
            invalidate()
        }
    }

    fun stopProgress() {
        countDownTimer.cancel()
        updateProgress(0)
    }

    fun startProgress() {
        // Cancels any running timer first, so a repeated press restarts the fill from zero.
        stopProgress()
        mPaint = Paint()
        mProgress = 0
        countDownTimer.start()
    }

    companion object {
        private const val LEFT = 0
        private const val RIGHT = 2
    }
}

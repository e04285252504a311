/*
 * Text view that paints a red anti-aliased circle behind its centred white text, for showing a
 * count.
 */
package com.zenvinia.mytaxidriver.old.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view drawn on a filled circle, used for counters.
 */
class CircularTextView : AppCompatTextView {
    private val circlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Runs for every constructor, so centring and white text apply whether the view is inflated or
     * built in code.
     */
    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side, so a 40 x 24 px view gets a 12 px circle; drawing
        // before super.onDraw keeps the text on top.
        canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f, circlePaint)
        super.onDraw(canvas)
    }
}

/*
 * Gives an AppCompatCheckBox the same state-driven look as the button: a wrapped background whose
 * colour filter follows the enabled and pressed states, and a text colour list derived from one
 * base colour. The overlay colour comes from the same AutoStateButton styleable, read in init
 * after the superclass constructor has run. The drawable reads that field at each enabled,
 * non-pressed state change, so a background attached before init still picks up the overlay.
 */
package com.zenvinia.mytaxidriver.old.photon.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatCheckBox

import com.zenvinia.mytaxidriver.R

open class AutoStateCheckbox : AppCompatCheckBox {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs)
    }

    /**
     * Clears the TextView minimum height and width as well as the View minimums, so theme minimum
     * sizes don't enlarge the checkbox.
     */
    private fun init(attrs: AttributeSet?) {
        minHeight = 0
        minWidth = 0
        minimumHeight = 0
        minimumWidth = 0
        if (attrs != null) {
            val a: TypedArray =
                getContext().obtainStyledAttributes(
                    attrs,
                    R.styleable.AutoStateButton,
                    0,
                    0
                )
            // Index 0 of the shared styleable. When it is missing the value stays 0, meaning no
            // overlay.
            colorOverlay = a.getInt(0, 0)
            a.recycle()
        }
    }

    private var colorOverlay = 0

    // Tints the wrapped background according to the enabled / pressed state.
    protected inner class AutoStateBackgroundDrawable(d: Drawable?) :
        LayerDrawable(arrayOf(d)) {
        protected var pressedFilter: ColorFilter = LightingColorFilter(-0x333334, 1)
        protected var disabledFilter: ColorFilter = LightingColorFilter(-0x777778, 1)
        protected var defaultFilter: ColorFilter = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)

        /**
         * Only state_enabled and state_pressed matter. Missing state_enabled always selects the
         * disabled filter, and pressed alone selects the pressed filter only while enabled.
         */
        override fun onStateChange(states: IntArray): Boolean {
            var enabled = false
            var pressed = false
            for (state in states) {
                when (state) {
                    android.R.attr.state_enabled -> enabled = true
                    android.R.attr.state_pressed -> pressed = true
                }
            }
            // Without mutate, setting the filter could alter other drawables built from the same
            // constant state.
            mutate()
            if (enabled && pressed) {
                colorFilter = pressedFilter
            } else if (!enabled) {
                colorFilter = disabledFilter
            } else {
                // A non-zero overlay is rebuilt on every enabled, unpressed change, so it reflects
                // the value init read. A zero overlay keeps the transparent SRC_ATOP filter, which
                // leaves the layer as drawn.
                if (colorOverlay != 0) {
                    defaultFilter = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)
                }
                colorFilter = defaultFilter
            }
            // Forces a redraw with the new filter. The super call then passes the state to the
            // inner layer.
            invalidateSelf()
            return super.onStateChange(states)
        }

        /**
         * Returning true keeps state changes flowing from the view even if the wrapped drawable
         * ignores state.
         */
        override fun isStateful(): Boolean {
            return true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(d: Drawable?) {
        // Null clears the background, and any other drawable gets the tinting wrapper.
        super.setBackgroundDrawable(if (d == null) null else AutoStateBackgroundDrawable(d))
    }

    override fun setBackground(d: Drawable?) {
        super.setBackground(if (d == null) null else AutoStateBackgroundDrawable(d))
    }

    /**
     * Derives three colours from the list's default colour alone: disabled at half the HSV value,
     * pressed at 0.7 of it, and the base colour for every other state. For example, a value of 0.8
     * gives 0.56 pressed and 0.4 disabled.
     */
    override fun setTextColor(colorStateList: ColorStateList) {
        val colors = IntArray(3)
        val baseColor = colorStateList.defaultColor


        val hsv = FloatArray(3)
        Color.colorToHSV(baseColor, hsv)
        hsv[2] *= 0.7f // value component
        val pressedColor = Color.HSVToColor(hsv)

        Color.colorToHSV(baseColor, hsv)
        hsv[2] *= 0.5f // value component
        colors[0] = Color.HSVToColor(hsv)
        colors[1] = pressedColor
        colors[2] = baseColor

        // The order decides matches: not-enabled first, then pressed, then the empty catch-all set
        // last.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        val myList = ColorStateList(states, colors)

        super.setTextColor(myList)
    }
}

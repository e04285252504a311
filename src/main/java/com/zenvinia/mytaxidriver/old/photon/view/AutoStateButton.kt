/*
 * Extends BaseButton so its background and text colours follow the enabled and pressed states
 * without separate selector resources. Any non-null background given to setBackground or
 * setBackgroundDrawable is wrapped in AutoStateBackgroundDrawable, which swaps colour filters
 * whenever the view's state changes. setTextColor turns the given colours into a three-state list.
 * The optional overlay colour is read from attributes in init and applied by the drawable whenever
 * the view is enabled and not pressed.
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

import com.zenvinia.mytaxidriver.R

open class AutoStateButton : BaseButton {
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
     * Runs after the superclass constructor, so a background set during that constructor is
     * wrapped before colorOverlay is read here. Zeroing both the TextView and View minimums lets
     * the button shrink to its content.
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
            // Reads index 0 of the styleable. The default of 0 means no overlay, so the enabled
            // look stays unchanged.
            colorOverlay = a.getInt(0, 0)
            a.recycle()
        }
    }

    private var colorOverlay = 0

    // Tints the wrapped background according to the enabled / pressed state.
    protected open inner class AutoStateBackgroundDrawable(d: Drawable?) :
        LayerDrawable(arrayOf(d)) {
        private var pressedFilter: ColorFilter? = LightingColorFilter(-0x333334, 1)
        private var disabledFilter: ColorFilter? = LightingColorFilter(-0x777778, 1)
        private var defaultFilter: ColorFilter? = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)

        /**
         * Picks one filter. Enabled and pressed gives pressedFilter. Any state set without
         * state_enabled gives disabledFilter, even while pressed. Everything else gives the
         * overlay filter.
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

            // Mutating first keeps the filter from reaching other drawables that share this one's
            // constant state.
            mutate()
            if (enabled && pressed) {
                colorFilter = pressedFilter
            } else if (!enabled) {
                colorFilter = disabledFilter
            } else {
                // Rebuilt from the current colorOverlay, because the filter made at construction
                // may have captured the field before init set it. At 0 the initial filter, a
                // transparent SRC_ATOP colour, is kept, and it draws the background unchanged.
                if (colorOverlay != 0) {
                    defaultFilter = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)
                }
                colorFilter = defaultFilter
            }
            invalidateSelf()
            // The LayerDrawable call forwards the state to the wrapped layer.
            return super.onStateChange(states)
        }

        /**
         * Always reporting stateful makes the view deliver state changes even when the wrapped
         * drawable is not stateful.
         */
        override fun isStateful(): Boolean {
            return true
        }
    }

    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(d: Drawable?) {
        // A null background is passed through, so it clears the background instead of being
        // wrapped.
        super.setBackgroundDrawable(if (d != null) AutoStateBackgroundDrawable(d) else null)
    }

    override fun setBackground(d: Drawable?) {
        super.setBackground(if (d != null) AutoStateBackgroundDrawable(d) else null)
    }

    /**
     * Only the default colour of the given list is used, and its other states are dropped. For a
     * base colour with HSV value 1.0, the pressed colour gets value 0.7 and the disabled colour
     * 0.5, with hue and saturation kept.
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

        // ColorStateList uses the first matching set. Not-enabled therefore comes first, so a
        // disabled pressed button shows the disabled colour, and the empty set, which matches
        // everything, must stay last.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
        )

        val myList = ColorStateList(states, colors)

        super.setTextColor(myList)
    }
}

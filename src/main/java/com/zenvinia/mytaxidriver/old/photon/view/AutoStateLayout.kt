/*
 * Applies the state-driven background tint to BaseLayoutButton. Backgrounds passed to either
 * setter are wrapped in a LayerDrawable that changes its colour filter when the view is pressed,
 * disabled or neither. The overlay colour for the normal state is read from the AutoStateButton
 * styleable in init. Text colours are left to the inflated child views.
 */
package com.zenvinia.mytaxidriver.old.photon.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.ColorFilter
import android.graphics.LightingColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet

import com.zenvinia.mytaxidriver.R

open class AutoStateLayout : BaseLayoutButton {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * RelativeLayout has no text minimums, so only the View minimum size is cleared. Without
     * attributes the overlay stays 0.
     */
    private fun init(attrs: AttributeSet?) {
        minimumHeight = 0
        minimumWidth = 0
        if (attrs != null) {
            val a: TypedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.AutoStateButton, 0, 0)
            // Default 0 means no overlay tint in the normal state.
            colorOverlay = a.getInt(0, 0)
            a.recycle()
        }
    }

    private var colorOverlay = 0

    // Tints the wrapped background according to the enabled / pressed state.
    protected inner class AutoStateBackgroundDrawable(d: Drawable) : LayerDrawable(arrayOf(d)) {

        private var pressedFilter: ColorFilter? = LightingColorFilter(-0x333334, 1)
        private var disabledFilter: ColorFilter? = LightingColorFilter(-0x777778, 1)
        private var defaultFilter: ColorFilter? = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)

        /**
         * Disabled wins over pressed, pressed applies only while enabled, and every other case
         * uses the overlay filter.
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

            // Mutating keeps this filter change local to this drawable.
            mutate()
            if (enabled && pressed) {
                colorFilter = pressedFilter
            } else if (!enabled) {
                colorFilter = disabledFilter
            } else {

                // The filter built at construction may hold an overlay of 0 if the background was
                // set before init. Rebuilding here uses the value init read.
                if (colorOverlay != 0) {
                    defaultFilter = PorterDuffColorFilter(colorOverlay, PorterDuff.Mode.SRC_ATOP)
                }

                colorFilter = defaultFilter
            }
            invalidateSelf()
            return super.onStateChange(states)
        }

        /**
         * Needed so the view pushes state changes even to a non-stateful wrapped background.
         */
        override fun isStateful(): Boolean {
            return true
        }
    }


    @Deprecated("Deprecated in Java")
    override fun setBackgroundDrawable(d: Drawable?) {
        // let maps null to null, and only non-null drawables are wrapped.
        super.setBackgroundDrawable(d?.let { AutoStateBackgroundDrawable(it) })
    }


    override fun setBackground(d: Drawable?) {
        super.setBackground(d?.let { AutoStateBackgroundDrawable(it) })
    }

}

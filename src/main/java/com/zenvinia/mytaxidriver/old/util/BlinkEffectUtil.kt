/*
 * Briefly flashes a view's text or background color by starting an ObjectAnimator that blends
 * between two ARGB colors and plays back and forth.
 */
package com.zenvinia.mytaxidriver.old.util

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator

object BlinkEffectUtil {

    enum class PROPERTY_TYPE {
        BACKGROUND_COLOR,
        TEXT_COLOR
    }

    /**
     * Animates from defaultColor to effectColor; with repeatCount 3 in REVERSE mode it runs four
     * passes, so it lasts four times duration milliseconds.
     */
    fun setBlinkEffect(targetView: Any?, propertyType: PROPERTY_TYPE?, duration: Int, defaultColor: Int, effectColor: Int) {
        // ObjectAnimator finds the setter by this name, so the target needs setTextColor or
        // setBackgroundColor taking an Int.
        val propertyName = when (propertyType) {
            PROPERTY_TYPE.TEXT_COLOR -> "textColor"
            PROPERTY_TYPE.BACKGROUND_COLOR -> "backgroundColor"
            else -> ""
        }
        val backgroundColorAnimator = ObjectAnimator
            .ofInt(targetView, propertyName, defaultColor, effectColor)
        backgroundColorAnimator.duration = duration.toLong()
        // ArgbEvaluator blends each color channel on its own, where plain int interpolation would
        // pass through unrelated colors.
        backgroundColorAnimator.setEvaluator(ArgbEvaluator())
        // Passes alternate default to effect and effect back to default, so after the last pass
        // the view ends on defaultColor.
        backgroundColorAnimator.repeatMode = ValueAnimator.REVERSE
        backgroundColorAnimator.repeatCount = 3
        backgroundColorAnimator.start()
    }
}

/*
 * Runs an endless two-color animation on any object whose color can be set through a named
 * property. Callers get the one shared instance from getInstance and call setBlinkEffect with the
 * target, which color to animate, a duration and two colors.
 */
package com.zenvinia.mytaxidriver.old.util;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;

public final class BlinkEffectUtils {

    /**
     * The shared instance, created on the first call to getInstance and kept for the rest of the
     * process.
     */
    private static BlinkEffectUtils blinkEffect = null;

    private BlinkEffectUtils() {
    }

    /**
     * The context argument is not used; every call returns the same instance.
     */
    public static BlinkEffectUtils getInstance(Context context) {
        if (blinkEffect == null) {
            blinkEffect = new BlinkEffectUtils();
        }
        return blinkEffect;
    }

    /**
     * ObjectAnimator finds the setter from the property name, so "backgroundColor" calls
     * setBackgroundColor(int) on the target. The time argument is the length of one pass, so with
     * 500 a full there-and-back cycle takes 1000 ms.
     */
    public void setBlinkEffect(Object Id, PROPERTY_TYPE type, int time, int firstColor, int lastColor) {
        String property;
        switch (type) {
            case BACKGROUND_COLOR:
                property = "backgroundColor";
                break;
            case TEXT_COLOR:
                property = "textColor";
                break;
            default:
                property = "";
                break;
        }
        // The animation starts at lastColor and moves toward firstColor.
        ObjectAnimator colorFade = ObjectAnimator.ofInt(Id, property, new int[]{lastColor, firstColor});

        colorFade.setDuration(time);
        // Mixes the alpha, red, green and blue channels one by one, so the colors fade smoothly
        // instead of jumping through unrelated integer values.
        colorFade.setEvaluator(new ArgbEvaluator());
        // REVERSE with INFINITE makes the color swing back and forth until the animator is
        // cancelled.
        colorFade.setRepeatMode(ValueAnimator.REVERSE);
        colorFade.setRepeatCount(ValueAnimator.INFINITE);
        colorFade.start();
    }

    public enum PROPERTY_TYPE {
        BACKGROUND_COLOR,
        TEXT_COLOR
    }
}

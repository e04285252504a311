// Stands in for Alerter (com.tapadoo.android:alerter, not served): a coloured banner with an icon and
// a text laid over the top of an activity's window; one at a time, removed by hide().
package com.tapadoo.alerter

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

class Alerter private constructor(private val activity: Activity) {
    private var message: CharSequence = ""
    private var iconRes = 0
    private var iconColor: Int? = null
    private var backgroundColor = Color.DKGRAY
    private var infiniteDuration = false

    fun setText(@StringRes textRes: Int) = apply { message = activity.getText(textRes) }

    fun setIcon(@DrawableRes iconRes: Int) = apply { this.iconRes = iconRes }

    /** Tints the icon with [color] over its own pixels (a transparent colour leaves it as it is). */
    fun setIconColorFilter(@ColorInt color: Int) = apply { iconColor = color }

    fun setBackgroundColorRes(@ColorRes colorRes: Int) = apply {
        backgroundColor = ContextCompat.getColor(activity, colorRes)
    }

    fun enableInfiniteDuration(infiniteDuration: Boolean) = apply { this.infiniteDuration = infiniteDuration }

    /**
     * Alerter slides its banner in and out with animations. This stub adds the banner to the decor
     * view at once and removes it at once, with no animation. Its 3000 ms timeout matches
     * Alerter's default duration.
     */
    fun show() {
        hide()
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val banner = LinearLayout(activity).apply {
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(backgroundColor)
            setPadding(padding, padding, padding, padding)
            addView(ImageView(activity).apply {
                setImageResource(iconRes)
                iconColor?.let { setColorFilter(it) }
            })
            addView(TextView(activity).apply {
                text = message
                setTextColor(Color.WHITE)
                setPadding(padding, 0, 0, 0)
            })
        }
        (activity.window.decorView as ViewGroup).addView(
            banner,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        current = WeakReference(banner)
        if (!infiniteDuration) banner.postDelayed({ remove(banner) }, DURATION_MILLIS)
    }

    companion object {
        private const val DURATION_MILLIS = 3000L
        private var current: WeakReference<View>? = null

        @JvmStatic
        fun create(activity: Activity): Alerter = Alerter(activity)

        /** Removes the banner on show, if any. */
        @JvmStatic
        fun hide() {
            current?.get()?.let(::remove)
            current = null
        }

        private fun remove(banner: View) {
            (banner.parent as? ViewGroup)?.removeView(banner)
        }
    }
}

/*
 * Vertical layout with a white message over a horizontal progress bar, used as the content of
 * AirySnackBar. The builder calls setType and setAttributes and sets duration and progressListener
 * before the bar appears. When Material calls animateContentIn, the bar drains linearly from 100
 * to 0 over duration, then notifies the listener.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.animation.doOnEnd
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Content of an AirySnackBar: the message over a bar that empties during the given duration and
 * then calls the progress-bar listener.
 */
class AirySnackbarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), ContentViewCallback {

    private val textView = TextView(context).apply { setTextColor(Color.WHITE) }
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    internal var duration = 0
    internal var progressListener: AirySnackBarProgressBar? = null

    init {
        orientation = VERTICAL
        // 16 dp converted to pixels, for example 42 px at density 2.625; the bottom gets half of
        // it.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding / 2)
        addView(textView)
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Progress uses a 0 to 100 scale and starts full, so the bar stays full until the
        // countdown starts.
        progressBar.max = 100
        progressBar.progress = 100
    }

    /**
     * Custom types carry their own colour; any type not matched falls back to dark grey.
     */
    internal fun setType(type: AirySnackbarType) {
        setBackgroundColor(
            when (type) {
                is Type.Custom -> type.bgColor
                Type.Info -> Color.parseColor("#2F80ED")
                Type.Success -> Color.parseColor("#27AE60")
                Type.Error -> Color.parseColor("#EB5757")
                Type.Warning -> Color.parseColor("#F2994A")
                else -> Color.DKGRAY
            }
        )
    }

    /**
     * Attributes apply in list order, so a later text or text colour replaces an earlier one.
     */
    internal fun setAttributes(attributes: List<AirySnackAttribute>) {
        attributes.forEach {
            when (it) {
                is TextAttribute.Text -> textView.text = it.text
                is TextAttribute.TextColor -> textView.setTextColor(it.textColor)
            }
        }
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        // A duration of zero or less skips the countdown, so the bar stays full and onClose is not
        // called from here.
        if (this.duration <= 0) return
        ObjectAnimator.ofInt(progressBar, "progress", 100, 0).apply {
            this.duration = this@AirySnackbarView.duration.toLong()
            interpolator = LinearInterpolator()
            // doOnEnd also runs when the animation is cancelled, because Animator calls
            // onAnimationEnd after a cancel.
            doOnEnd { progressListener?.onClose() }
            start()
        }
    }

    /**
     * The content has no exit animation of its own.
     */
    override fun animateContentOut(delay: Int, duration: Int) {}
}

/*
 * A RelativeLayout-based button that inflates a centred text view and image view and sets them up
 * from XML attributes: drawable, text size, text colour and text. It forwards enabled state to
 * those children and offers setters that act on them. Clicks are logged before reaching the
 * caller's listener. Only the attribute-taking constructors inflate the children; after the
 * one-argument constructor the child references stay null, so the text and image setters do
 * nothing and getText returns null.
 */
package com.zenvinia.mytaxidriver.old.photon.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

open class BaseLayoutButton : RelativeLayout {

    private var listener: View.OnClickListener? = null
    private var text: CharSequence? = null

    /**
     * The child views are found by id rather than through the cached fields, and each lookup is
     * skipped when that child is absent.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        findViewById<View>(R.id.text_center)?.isEnabled = enabled
        findViewById<View>(R.id.drawable_center)?.isEnabled = enabled
    }

    private var textView: AppCompatTextView? = null
    private var imageView: ImageView? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
    }

    /**
     * Inflation must come before the lookups. The drawable variable outlives the first TypedArray
     * so the later text branch can adjust the image margins.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        View.inflate(getContext(), R.layout.progress_button_view, this)
        textView = findViewById(R.id.text_center)
        imageView = findViewById(R.id.drawable_center)
        if (attrs != null) {
            val a = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ProgressButton, 0, 0
            )
            var drawable: Drawable? = null
            try {
                drawable = a.getDrawable(0)
                if (drawable != null) {
                    imageView!!.visibility = View.VISIBLE
                    imageView!!.setImageDrawable(drawable)
                }
                // The -1 default is never applied, because the size is set only when the attribute
                // is present.
                val textSize = a.getDimensionPixelSize(
                    1, -1
                )
                if (a.hasValue(1)) {
                    textView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                }
            } finally {
                a.recycle()
            }
            // The text colour and text come from the platform attributes, read through a separate
            // TypedArray. White is the fallback colour.
            val arrSet = intArrayOf(
                android.R.attr.textColor,
                android.R.attr.text
            )
            val a1 = context.obtainStyledAttributes(attrs, arrSet)
            try {
                val textColor = a1.getColor(0, Color.WHITE)
                text = a1.getText(1)
                textView!!.setTextColor(textColor)
                if (!TextUtils.isEmpty(text)) {
                    textView!!.text = text
                    // The tag holds the text so the click logger can name the button.
                    tag = text
                    if (drawable != null) {
                        // Requires the image view's parent in the inflated layout to give it
                        // LinearLayout.LayoutParams. Both branches set the same 3 px margins when
                        // a drawable exists.
                        val params = imageView!!.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(3, 3, 3, 3)
                    }
                } else {
                    // With no text, the text view is removed from layout so only the image takes
                    // space.
                    textView!!.visibility = GONE
                    if (drawable != null) {
                        val params = imageView!!.layoutParams as LinearLayout.LayoutParams
                        params.setMargins(3, 3, 3, 3)
                    }
                }
            } finally {
                a1.recycle()
            }
        }
    }

    /**
     * Null text is ignored. Each non-null value replays the fade-in animation, while setText(id)
     * changes text without animating.
     */
    fun setText(text: CharSequence?) {
        if (textView != null && text != null) {
            textView!!.text = text
            textView!!.startAnimation(
                AnimationUtils.loadAnimation(
                    textView?.context,
                    R.anim.fadein_kazan
                )
            )
        }
    }

    fun setText(id: Int) {
        if (textView != null) {
            textView!!.setText(id)
        }
    }

    fun getText(): CharSequence? {
        return if (textView != null) textView!!.text else null
    }

    fun setImage(id: Int) {
        imageView?.setImageResource(id)
    }

    fun setVisibleText(visible: Int) {
        textView?.visibility = visible
    }

    /**
     * Refreshes drawable state after the visibility change so the backgrounds pick up the current
     * state.
     */
    fun setVisibleImage(visible: Int) {
        if (imageView != null) {
            imageView!!.visibility = visible
            refreshDrawableState()
        }
    }

    // Logs the click (tag or resource entry name) before passing it on to the listener.
    private val onClickListener: View.OnClickListener =
        View.OnClickListener { view ->

            var tag = if ((view as BaseLayoutButton).tag == null) "" else view.tag as String
            // An empty or null tag falls back to the resource entry name of the view's id.
            if (TextUtils.isEmpty(tag)) {
                tag = view.resources.getResourceEntryName(view.getId())
            }
            MyTaxiDriver.appendLog("Button:$tag")

            if (listener != null) {
                listener!!.onClick(view)
            }
        }

    /**
     * The wrapper is always what gets registered with the superclass, and the caller's listener is
     * only stored. Passing null therefore still leaves a listener set, so clicks are still logged.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        this.listener = listener
    }
}

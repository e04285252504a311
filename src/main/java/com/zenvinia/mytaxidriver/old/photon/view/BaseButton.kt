/*
 * Wraps any click listener set on the button so that each click first writes a log line and then
 * reaches the caller's listener. The tag is worked out at click time: the current text, or the
 * view id's resource entry name when the text is empty. Passing null skips the wrapper, so
 * clearing the listener works as in the plain button.
 */
package com.zenvinia.mytaxidriver.old.photon.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

/**
 * Button whose clicks are logged (text, else the id's entry name) before they reach the caller's
 * listener, like BaseLayoutButton.
 */
open class BaseButton : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Because the tag is read inside the click, text changed after the listener was set is logged
     * as it reads at click time.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener?.let {
            View.OnClickListener { view ->
                var tag = text?.toString() ?: ""
                // A button with empty text and no id (NO_ID) keeps an empty tag, so the log line
                // is just "Button:".
                if (TextUtils.isEmpty(tag) && view.id != View.NO_ID) {
                    tag = view.resources.getResourceEntryName(view.id)
                }
                MyTaxiDriver.appendLog("Button:$tag")
                // The caller's listener runs after the log line is written, so the click is logged
                // even if the listener throws.
                it.onClick(view)
            }
        })
    }
}

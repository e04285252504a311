package com.zenvinia.mytaxidriver.old.addCard.utils

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener : TextView.OnEditorActionListener {
    /**
     * Returning false leaves the action unhandled, so default keyboard handling still runs.
     */
    override fun onEditorAction(p0: TextView?, p1: Int, p2: KeyEvent?): Boolean {
        return false
    }
}

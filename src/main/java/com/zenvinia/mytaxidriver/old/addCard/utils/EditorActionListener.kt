/*
 * Returns false for every editor action, so the event is never consumed and the view's default
 * handling runs.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return false
    }
}

/*
 * Base class that toggles the wrapped view's enabled state, clickability and opacity together,
 * through protected methods for subclasses.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

import android.view.View

open class ViewDisable(private val view: View) {

    protected fun enableView() {
        view.isEnabled = true
        view.alpha = 1f
        view.isClickable = true
    }

    protected fun disableView() {
        view.isEnabled = false
        view.alpha = 0.3f
        view.isClickable = false
    }
}

/*
 * Declares a single-method close callback, so a Kotlin lambda can implement it.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

fun interface AirySnackBarProgressBar {
    fun onClose()
}

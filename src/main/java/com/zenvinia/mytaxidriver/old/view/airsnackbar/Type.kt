/*
 * Sealed snackbar types: five singleton presets, plus Custom, which carries its own background
 * color int.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

import androidx.annotation.ColorInt

internal sealed class Type : AirySnackbarType {
    data class Custom(@ColorInt val bgColor: Int) : Type()
    object Default : Type()
    object Info : Type()

    object Success : Type()

    object Error : Type()

    object Warning : Type()

}

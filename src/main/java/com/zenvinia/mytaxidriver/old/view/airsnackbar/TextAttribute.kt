/*
 * Sealed set of snackbar text attributes: the text to show, or a color int with a force flag that
 * defaults to false.
 */
package com.zenvinia.mytaxidriver.old.view.airsnackbar

import androidx.annotation.ColorInt

internal sealed class TextAttribute : AirySnackAttribute {
    data class Text(val text: String) : TextAttribute()
    data class TextColor(
        @ColorInt val textColor: Int,
        val forceTextColor: Boolean = false
    ) : TextAttribute()
}

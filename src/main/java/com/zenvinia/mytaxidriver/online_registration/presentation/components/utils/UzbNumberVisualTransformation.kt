/*
 * Formats up to nine typed characters into groups of 2, 3, 2 and 2 separated by spaces. The
 * unfilled remainder of the mask is drawn in a lighter colour, and cursor offsets are mapped
 * between the raw and displayed text.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class UzbNumberVisualTransformation(
    val maskColor: Color = Color.LightGray
) : VisualTransformation {
    /**
     * Nine digit slots plus three spaces make a display length of 12.
     */
    private val mask = "00 000 00 00"
    override fun filter(text: AnnotatedString): TransformedText {
        // Characters after the ninth are not shown. For example, "9012345678" displays as "90 123
        // 45 67".
        val trimmed = if (text.text.length >= 9) text.text.substring(0..8) else text.text
        val builder = AnnotatedString.Builder()
        trimmed.forEachIndexed { index, c ->
            builder.append(c)
            when (index) {
                // A space follows the 2nd, 5th and 7th characters, so "901" becomes "90 1".
                1, 4, 6 -> builder.append(" ")
            }
        }
        builder.pushStyle(SpanStyle(color = maskColor))
        // Fills the rest of the display with the matching tail of the mask. After "90 1" (4
        // characters), the last 8 mask characters give "90 100 00 00". With nine digits, nothing
        // is added.
        builder.append(mask.takeLast(mask.length - builder.length))
        return TransformedText(builder.toAnnotatedString(), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                // Ranges overlap, so the first match wins. Offset 4 maps to 5, and offset 5 maps
                // to 7, placing the cursor past the inserted space.
                if (offset !in 0..text.length) return 0
                return when (offset) {
                    in 0..1 -> offset
                    in 1..4 -> offset + 1
                    in 4..6 -> offset + 2
                    in 6..9 -> offset + 3
                    else -> 12
                }
            }

            // Offset 7 maps back to 5. Clamping to the raw length keeps the cursor out of the
            // placeholder: with three digits typed, offset 10 gives 7, which is cut to 3.
            override fun transformedToOriginal(offset: Int): Int {
                if (offset !in 0..mask.length) return 0
                return when (offset) {
                    in 0..2 -> offset
                    in 3..6 -> offset - 1
                    in 7..9 -> offset - 2
                    in 10..12 -> offset - 3
                    else -> 9
                }.coerceAtMost(text.length)
            }
        })
    }
}

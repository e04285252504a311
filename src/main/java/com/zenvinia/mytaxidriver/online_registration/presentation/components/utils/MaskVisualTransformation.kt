/*
 * Formats the text of an input field with a fixed pattern for display only, while the stored text
 * stays raw.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw text through a mask: each '#' takes the next character, any other mask character
 * is inserted as it stands, e.g. "AB1112233" with "## #######" shows "AB 1112233".
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val out = StringBuilder()
        var index = 0
        for (char in mask) {
            // Output stops once the raw text runs out, so no trailing literal is shown: "AB" with
            // "## #######" shows "AB", and raw characters beyond the number of '#' are dropped
            // from the display.
            if (index >= text.length) break
            if (char == '#') out.append(text[index++]) else out.append(char)
        }
        return TransformedText(AnnotatedString(out.toString()), object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int {
                var slots = 0
                mask.forEachIndexed { position, char ->
                    if (char == '#') {
                        // Maps a cursor offset to the mask position of the offset-th '#': "AB1"
                        // shows "AB 1", so offset 2 maps to 3.
                        if (slots == offset) return minOf(position, out.length)
                        slots++
                    }
                }
                return out.length
            }

            override fun transformedToOriginal(offset: Int): Int =
                mask.take(offset.coerceAtMost(out.length)).count { it == '#' }
        })
    }
}

/*
 * Renders a five-character SMS code field: the typed characters come first, then the leftover
 * placeholder mask in maskColor, which is transparent unless set. Anything past the fifth
 * character is cut from the display.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class SelfEmploymentSmsCodeVisualTransformation(
    val maskColor: Color = Color.Transparent
) : VisualTransformation {
    private val mask = "00000"

    override fun filter(text: AnnotatedString): TransformedText {
        val inputText = text.text.take(5)
        val resultText = AnnotatedString.Builder().apply {
            append(inputText)
            pushStyle(SpanStyle(color = maskColor))
            // length is the builder's length, so three typed digits drop three mask characters and
            // leave 00 in maskColor.
            append(mask.drop(length))
        }

        return TransformedText(
            resultText.toAnnotatedString(),
            object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return offset.coerceAtMost(inputText.length)
                }

                // A tap on the placeholder, such as offset 5 over 123, maps back to 3, the end of
                // the input.
                override fun transformedToOriginal(offset: Int): Int {
                    return offset.coerceAtMost(inputText.length)
                }
            }
        )
    }
}

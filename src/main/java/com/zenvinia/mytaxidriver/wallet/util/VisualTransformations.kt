package com.zenvinia.mytaxidriver.wallet.util

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** 16 digits shown as "8600 1234 5678 9012". */
class CardNumberVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString) = separated(text.text.chunked(4).joinToString(" "))
}

/** "MMYY" shown as "MM/YY". */
class CardExpiryDateVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString) = separated(text.text.chunked(2).joinToString("/"))
}

/** An amount with its thousands apart: "125000" shows as "125 000". */
class DecimalFormatVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString) =
        separated(text.text.reversed().chunked(3).joinToString(" ").reversed())
}

/** The fields hold digits only; the cursor moves over the added separators. */
private fun separated(out: String) = TransformedText(AnnotatedString(out), object : OffsetMapping {
    override fun originalToTransformed(offset: Int): Int {
        var digits = 0
        out.forEachIndexed { index, c ->
            if (digits == offset) return index
            if (c.isDigit()) digits++
        }
        return out.length
    }

    override fun transformedToOriginal(offset: Int): Int = out.take(offset).count { it.isDigit() }
})

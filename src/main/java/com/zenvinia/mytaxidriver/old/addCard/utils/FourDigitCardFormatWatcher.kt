/*
 * After each edit, rebuilds the text from its digits alone, in groups of four joined by single
 * spaces.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Puts a space after every fourth digit of the card number.
 */
class FourDigitCardFormatWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // For example, "86001234" becomes "8600 1234".
        val formatted = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
        if (formatted != s.toString()) s.replace(0, s.length, formatted)
    }
}

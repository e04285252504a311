/*
 * After each edit, rewrites the field as up to four digits, with a slash after the first two; the
 * field is capped at five characters.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Formats the expiry as MM/YY while typing.
 */
class DateExpireFormat(editText: EditText) : TextWatcher {
    init {
        editText.filters = arrayOf(InputFilter.LengthFilter(5))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Typed slashes and other non-digits are dropped here. For example, "1225" becomes "12/25"
        // and "123" becomes "12/3".
        val digits = s.filter { it.isDigit() }.take(4)
        val formatted = if (digits.length > 2) "${digits.substring(0, 2)}/${digits.substring(2)}" else digits.toString()
        // Replacing the text calls this watcher again; that second pass produces the same string,
        // so the check stops the loop.
        if (formatted != s.toString()) s.replace(0, s.length, formatted)
    }
}

/*
 * After each edit, removes every character that is neither a digit nor a space; the field is
 * capped at 19 characters.
 */
package com.zenvinia.mytaxidriver.old.addCard.utils

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps only digits and group spaces, at most 16 digits ("8600 1234 5678 9012").
 */
class CardNumberFormat(editText: EditText) : TextWatcher {
    init {
        // 19 is 16 digits plus 3 group spaces. This replaces any filters the field already had.
        editText.filters = arrayOf(InputFilter.LengthFilter(19))
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        // Walks from the end, so each delete leaves the indexes still to be checked unchanged.
        for (i in s.length - 1 downTo 0) {
            if (!s[i].isDigit() && s[i] != ' ') s.delete(i, i + 1)
        }
    }
}

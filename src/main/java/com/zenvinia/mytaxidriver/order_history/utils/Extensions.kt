/*
 * Formats Int amounts as display text.
 */
package com.zenvinia.mytaxidriver.order_history.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun decimalFormatWithSpaces(value: Int): String {
    val myFormatter = DecimalFormat("###,###,###,###,###", DecimalFormatSymbols(Locale.ENGLISH))
    // Locale.ENGLISH fixes the grouping separator as a comma before it is replaced, so 1234567
    // becomes "1,234,567" and then "1 234 567".
    return myFormatter.format(value).replace(",", " ")
}

fun decimalFormatWithDod(value: Int): String {
    val df = DecimalFormat("#.##")
    // The value is divided by 1000 and shown with up to two decimals, so 1500 gives "1.5" and 1234
    // gives "1.23".
    val sum = value / 1000.0
    return df.format(sum)
}

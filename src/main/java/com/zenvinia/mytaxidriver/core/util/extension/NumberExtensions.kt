/*
 * Formats whole amounts with space-separated thousands and a " uzs" suffix, so 1234567 becomes "1
 * 234 567 uzs".
 */
package com.zenvinia.mytaxidriver.core.util.extension

import java.text.DecimalFormat

fun Long.uzs(): String {
    return DecimalFormat("###,###,### uzs").format(this).replace(",", " ")
}

fun String.uzs(): String {
    // toLong throws NumberFormatException on text such as "12.5".
    return DecimalFormat("###,###,### uzs").format(this.toLong()).replace(",", " ")
}

fun Float.toMeter(): Long {
    // Truncates toward zero: 2.75f gives 2750 and 0.0019f gives 1.
    return (this * 1000).toLong()
}

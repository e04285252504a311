/*
 * Parses and formats digit strings: "12 500 uzs" becomes 12500, and "1234567" is formatted as "1
 * 234 567".
 */
package com.zenvinia.mytaxidriver.core.util.extension

import java.io.IOException
import java.text.DecimalFormat

@Throws(IOException::class)
fun String.currencyToLong(): Long = this
    .filter { it.isDigit() }
    .toString()
    .toLong()

fun String.toSumFormat(): String = if (this.isEmpty()) this else DecimalFormat("##,###,###")
    .format(this.toDouble()).replace(',', ' ')

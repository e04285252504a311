/*
 * Formatting helpers for payment type, tariff names, distances and prices.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.util

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

fun String?.isCash(): Boolean = this == "cash"

fun String.getTariffName(): String {
    var tariffName = this
    // Drops the last space-separated word, so "Comfort 2" becomes "Comfort"; a name with no space
    // is returned unchanged.
    if (this.lastIndexOf(" ") != -1) tariffName = this.substring(0, this.lastIndexOf(" ")).trim()
    return tariffName
}

/**
 * Metres to kilometres with one decimal: 1234.0 gives 1.2.
 */
fun Double.toFormattedKm(): String = String.format("%.1f", this / 1000)

fun Long.priceFormatWithSpace(): String {
    val symbols = DecimalFormatSymbols(Locale.US)
    symbols.groupingSeparator = ' '
    val formatter = DecimalFormat("###,###,###", symbols)
    return formatter.format(this)
}

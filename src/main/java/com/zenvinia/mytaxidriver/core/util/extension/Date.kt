/*
 * Formats a signed count of seconds as minutes and seconds, so 125 gives "02:05" and -65 gives
 * "-01:05".
 */
package com.zenvinia.mytaxidriver.core.util.extension

import java.util.Locale

fun Long.formatTimer(): String = if (this >= 0) {
    "${String.format(Locale.getDefault(), "%02d", this / 60)}:${String.format(Locale.getDefault(), "%02d", this % 60)}"
} else {
    "${String.format(Locale.getDefault(), "-%02d", -this / 60)}:${String.format(Locale.getDefault(), "%02d", -this % 60)}"
}

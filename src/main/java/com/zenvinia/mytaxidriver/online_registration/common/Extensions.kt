/*
 * Shared helpers for registration screens: regex input checks, hex-to-Compose color parsing,
 * display formatting for phone, plate and passport strings, offset-based paging keys, and dp/px
 * conversion.
 */
package com.zenvinia.mytaxidriver.online_registration.common

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowInsetsControllerCompat
import androidx.paging.PagingSource
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import java.text.DecimalFormat

val simpleInputRegex = """^[A-Za-z ]*$""".toRegex()

val licenseInputRegex = """^[A-Za-z0-9]*$""".toRegex()

fun Activity.isLightStatusBarText(isLight: Boolean) {
    WindowInsetsControllerCompat(window, window.decorView).apply {
        isAppearanceLightStatusBars = isLight
    }
}

fun String.toColor(): Color {
    return Color(android.graphics.Color.parseColor(this))
}

@JvmName("colorOf")
fun getColor(hex: String): Color = hex.toColor()

@Composable
fun String.toColorWithTry(): Color {
    return try {
        Color(android.graphics.Color.parseColor(this))
    } catch (e : Exception) {
        AppTheme.colorScheme.immutableDark
    }
}

/**
 * An empty string returns true.
 */
fun String.isNumeric(): Boolean {
    for (i in indices) {
        val c: Char = get(i)
        if (!(c in '0'..'9')) return false
    }
    return true
}

val String.color: Color
    get() = Color(android.graphics.Color.parseColor(this))

/**
 * Rewrites a twelve-digit run, for example "998901234567" becomes "+998 (90) 123 45 67"; input
 * without such a run is returned unchanged.
 */
fun String.formatUzbPhoneNumber(): String {
    return this.replace("(\\d{3})(\\d{2})(\\d{3})(\\d{2})(\\d{2})".toRegex(), "+$1 ($2) $3 $4 $5")
}

/**
 * True means rejected: fewer than two chars or a leading space, e.g. " ab"; the length check comes
 * first, so first() never sees an empty string.
 */
fun String.validationSimpleInput(): Boolean {
    return this.length < 2 || this.first() == ' '
}

/**
 * True means rejected: empty, under nine chars, or any char outside A-Z, a-z and 0-9, e.g.
 * "AB123456" fails at eight chars.
 */
fun String.validationDriverLicense(): Boolean {
    return this.isEmpty() || this.length < 9 || !this.matches(licenseInputRegex)
}

/**
 * Uses the default locale's separator, e.g. 1234567 becomes "1,234,567" in English locales.
 */
fun Long.formatThousand(): String {
    return DecimalFormat("#,###").format(this)
}

/**
 * Needs at least three chars; "01123ABC" becomes "01 123 ABC", and "01A123BC" becomes "01 A 123
 * BC".
 */
fun String.formatCarGosNumber(): String {
    val strb = StringBuilder(this)
    if (this[2].isDigit()) {
        strb.insert(2, " ")
        strb.insert(6, " ")
    } else {
        strb.insert(2, " ")
        strb.insert(4, " ")
        strb.insert(8, " ")
    }
    return strb.toString()
}

fun String.formatCarTechPassport(): String {
    val strb = StringBuilder(this)
    strb.insert(3, " ")
    return strb.toString()
}

/**
 * Keys are item offsets: key 40 with loadSize 20 gives 20, key 10 clamps to 0, and key 0 or null
 * gives null.
 */
fun PagingSource.LoadParams<Int>.prevKey(): Int? {
    val size = this.key?.coerceAtLeast(0) ?: 0
    return if (size <= 0) null else (size - this.loadSize).coerceAtLeast(0)
}

/**
 * Key 20 with loadSize 20 gives 40 when total is 40, but null when total is 39.
 */
fun PagingSource.LoadParams<Int>.nextKey(total: Int): Int? {
    val size = this.key?.coerceAtLeast(0) ?: 0
    return (this.loadSize + size).run { if (this > total) null else this }
}

val Char.isNumeric
    get() = this in '0'..'9'

/**
 * toInt truncates: 3 at density 2.625 gives 7.
 */
fun Int.toPx(context: Context): Int {
    return (this * context.resources.displayMetrics.density).toInt()
}

fun Int.toDp(context: Context): Int {
    return (this / context.resources.displayMetrics.density).toInt()
}

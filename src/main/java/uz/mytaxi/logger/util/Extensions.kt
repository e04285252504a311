/*
 * Formats a Date with a pattern, using the device locale by default and a new formatter on each
 * call.
 */
package uz.mytaxi.logger.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
  val formatter = SimpleDateFormat(format, locale)
  return formatter.format(this)
}

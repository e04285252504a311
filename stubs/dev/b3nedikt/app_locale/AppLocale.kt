// Stands in for AppLocale (dev.b3nedikt.app_locale:app_locale, not served): the locale the user chose
// for the app, kept across launches, and contexts wrapped so their resources use it.
package dev.b3nedikt.app_locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import java.util.Locale

object AppLocale {
    private const val PREFS_NAME = "app_locale"
    private const val KEY_DESIRED_LOCALE = "desired_locale"

    private var prefs: SharedPreferences? = null
    private var desiredLocale: Locale? = null

    /** The chosen locale, or the device's while none is chosen. */
    val currentLocale: Locale
        @JvmName("currentLocale") get() = desiredLocale ?: Locale.getDefault()

    fun getCurrentLocale(): Locale = currentLocale

    fun setDesiredLocale(locale: Locale) {
        desiredLocale = locale
        prefs?.edit()?.putString(KEY_DESIRED_LOCALE, locale.toLanguageTag())?.apply()
    }

    /** Returns [context] itself while no locale is chosen, else a context configured for it. */
    fun wrap(context: Context): Context {
        if (prefs == null) {
            val stored = (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs = stored
            if (desiredLocale == null) desiredLocale = stored.getString(KEY_DESIRED_LOCALE, null)?.let(Locale::forLanguageTag)
        }
        val locale = desiredLocale ?: return context
        val configuration = Configuration(context.resources.configuration).apply { setLocale(locale) }
        return context.createConfigurationContext(configuration)
    }
}

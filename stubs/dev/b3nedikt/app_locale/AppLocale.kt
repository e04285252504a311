// Stands in for AppLocale (dev.b3nedikt.app_locale:app_locale, not served): the locale the user chose
// for the app, kept across launches, and contexts wrapped so their resources use it, also when it is
// chosen after they were wrapped.
package dev.b3nedikt.app_locale

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import java.util.WeakHashMap

object AppLocale {
    private const val PREFS_NAME = "app_locale"
    private const val KEY_DESIRED_LOCALE = "desired_locale"

    private var prefs: SharedPreferences? = null
    private var desiredLocale: Locale? = null

    /** The chosen locale, or the device's while none is chosen. */
    val currentLocale: Locale
        @JvmName("currentLocale") get() = desiredLocale ?: Locale.getDefault()

    fun getCurrentLocale(): Locale = currentLocale

    /** The resources of the contexts wrapped so far, held weakly. */
    private val wrapped = WeakHashMap<Resources, Unit>()

    /** Stores the locale and moves the contexts wrapped so far to it. */
    fun setDesiredLocale(locale: Locale) {
        desiredLocale = locale
        prefs?.edit()?.putString(KEY_DESIRED_LOCALE, locale.toLanguageTag())?.apply()
        wrapped.keys.toList().forEach { localize(it, locale) }
    }

    /**
     * Returns [context] itself while no locale is chosen, else a context configured for it. The
     * resources of either follow the locales chosen later.
     */
    fun wrap(context: Context): Context {
        if (prefs == null) {
            val stored = (context.applicationContext ?: context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            prefs = stored
            if (desiredLocale == null) desiredLocale = stored.getString(KEY_DESIRED_LOCALE, null)?.let(Locale::forLanguageTag)
        }
        val locale = desiredLocale
        val wrappedContext = if (locale == null) context else context.createConfigurationContext(configuration(context.resources, locale))
        wrapped[wrappedContext.resources] = Unit
        // Android shares one resources implementation among equal configurations, and the one made
        // for this locale may since have been moved to another.
        locale?.let { localize(wrappedContext.resources, it) }
        return wrappedContext
    }

    private fun configuration(resources: Resources, locale: Locale) =
        Configuration(resources.configuration).apply { setLocale(locale) }

    @Suppress("DEPRECATION")
    private fun localize(resources: Resources, locale: Locale) {
        if (resources.configuration.locales[0] != locale) resources.updateConfiguration(configuration(resources, locale), resources.displayMetrics)
    }
}

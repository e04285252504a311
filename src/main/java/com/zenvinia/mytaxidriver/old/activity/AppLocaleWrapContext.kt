/*
 * Adapts AppLocale to view-pump's WrapContext, handing each context to AppLocale.wrap and
 * returning the wrapped result.
 */
package com.zenvinia.mytaxidriver.old.activity

import android.content.Context
import dev.b3nedikt.app_locale.AppLocale
import dev.b3nedikt.viewpump.WrapContext

internal class AppLocaleWrapContext(private val locale: AppLocale) : WrapContext {

    override fun perform(context: Context) = AppLocale.wrap(context)

}

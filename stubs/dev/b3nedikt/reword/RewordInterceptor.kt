// Stands in for Reword's RewordInterceptor (dev.b3nedikt.reword:reword, not served): a ViewPump
// interceptor that sets each inflated TextView's text and hint again from their string resources,
// read through the view's own (locale-wrapped) resources.
package dev.b3nedikt.reword

import android.widget.TextView
import dev.b3nedikt.viewpump.InflateResult
import dev.b3nedikt.viewpump.Interceptor

object RewordInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): InflateResult {
        val result = chain.proceed(chain.request())
        val view = result.view as? TextView ?: return result
        val attrs = result.attrs ?: return result
        for (i in 0 until attrs.attributeCount) {
            val resId = attrs.getAttributeResourceValue(i, 0)
            if (resId == 0) continue
            when (attrs.getAttributeNameResource(i)) {
                android.R.attr.text -> view.text = view.resources.getText(resId)
                android.R.attr.hint -> view.hint = view.resources.getText(resId)
            }
        }
        return result
    }
}

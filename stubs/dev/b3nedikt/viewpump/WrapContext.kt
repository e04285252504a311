// Stands in for dev.b3nedikt.viewpump.WrapContext, which the served viewpump 4.0.7 lacks: something
// that turns a context into the one views are inflated with.
package dev.b3nedikt.viewpump

import android.content.Context

interface WrapContext {
    fun perform(context: Context): Context
}

// Stands in for Anko's AnkoInternals (org.jetbrains.anko:anko-commons, not served): starting an
// activity with extras, and the configuration test behind configuration().
package org.jetbrains.anko.internals

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.core.os.bundleOf
import org.jetbrains.anko.Orientation

object AnkoInternals {
    fun internalStartActivity(ctx: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>) {
        ctx.startActivity(Intent(ctx, activity).putExtras(bundleOf(*params)))
    }

    /** Only the orientation is tested; the app passes null for every other slot, and they take only null. */
    fun testConfiguration(
        ctx: Context, screenSize: Nothing?, density: Nothing?, language: Nothing?, orientation: Orientation?,
        long: Nothing?, fromSdk: Nothing?, sdk: Nothing?, uiMode: Nothing?, nightMode: Nothing?,
        rightToLeft: Nothing?, smallestWidth: Nothing?
    ): Boolean {
        val current = ctx.resources.configuration.orientation
        return when (orientation) {
            null -> true
            Orientation.PORTRAIT -> current == Configuration.ORIENTATION_PORTRAIT
            Orientation.LANDSCAPE -> current == Configuration.ORIENTATION_LANDSCAPE
        }
    }
}

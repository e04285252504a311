/*
 * Holds story-feature constants and two helpers that start an external activity from any Context.
 * One opens a link in a browser; the other opens an installed app, or its store page when it is
 * not installed.
 */
package com.zenvinia.mytaxidriver.story.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object StoryConstants {

    const val APP_DEEPLINK_PREFIX = "driverapp"
    const val APP_PACKAGE_NAME_PREFIX = "packagename"
    const val APP_PACKAGE_NAME_PREFIX_FULL = "packagename://"

    val DOWNLOAD_CONTENT_DIRECTORY: String = "downloads"
    const val MY_GOV_PACKAGE_NAME = "uz.uzinfocom.mygov"

    const val ARGS_SINGLE_STORY_ID_KEY = "id"
    const val MAX_CLICK_DURATION = 200L

    fun openUrlInBrowser(ctaUrl: String, context: Context) {
        val url = if (ctaUrl.startsWith(prefix = "http://") || ctaUrl.startsWith(prefix = "https://"))
            ctaUrl else "http://$ctaUrl"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    fun startAnotherApp(context: Context, packageName: String = "uz.uzinfocom.mygov") {
        var intent = context.packageManager.getLaunchIntentForPackage(packageName)

        // Below API 33 the launcher category is added to a resolved launch intent.
        if (Build.VERSION.SDK_INT < 33) {
            if (intent != null) {
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }

        // App not installed: open its store page instead
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=$packageName")
        }

        // NEW_TASK lets the start succeed from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}

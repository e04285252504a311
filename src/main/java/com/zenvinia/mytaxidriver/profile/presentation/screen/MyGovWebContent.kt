/*
 * Embeds an Android WebView in Compose that opens one fixed service page, laid out below the
 * system bars over the theme's primary background.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun MyGovWebContent() {
    Column(
        modifier = Modifier
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            factory = { context ->
                WebView(context).apply {
                    // Match-parent params let the view fill whatever bounds the AndroidView
                    // modifier gives it.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // Setting any WebViewClient keeps link clicks loading inside this WebView
                    // rather than handing them to an outside browser.
                    webViewClient = WebViewClient()
                    // WebView turns JavaScript off by default, so scripts on the page run only
                    // because of this flag.
                    settings.javaScriptEnabled = true

                    // A color value of 0 is fully transparent, so the Column background shows
                    // until the page paints.
                    setBackgroundColor(0)

                    // The update block loads this same address again each time it runs.
                    loadUrl("https://my3.gov.uz/uz/service/308")
                }
            },
            update = { webView ->
                webView.loadUrl("https://my3.gov.uz/uz/service/308")
            }
        )
    }
}

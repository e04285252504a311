/*
 * Shows a document from an optional URL inside a WebView under a top bar whose close button goes
 * back. The screen class passes its stored URL and the navigator's pop to the content composable.
 * The title depends only on whether the URL equals RULES_URL, so a null or different URL shows the
 * offer title.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import org.jetbrains.anko.backgroundColor

/**
 * url is optional; with null the page stays empty and the offer title is used.
 */
class TermsConditionsScreen(private val url: String? = null) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        TermsConditionsContent(
            onBackClick = navigator::pop,
            url = url
        )
    }
}

// The rules page gets the terms title; any other url gets the offer title.
const val RULES_URL = "https://drivers.example/rules"

/**
 * onBackClick is invoked by the close icon in the top bar.
 */
@Composable
fun TermsConditionsContent(
    onBackClick: () -> Unit = {},
    url: String? = null
) {
    Column(
        modifier = Modifier
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = stringResource(
                        if (url == RULES_URL)
                            R.string.terms_of_conditions else R.string.offer_terms
                    ),
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(700),
                        fontSize = 18.sp,
                    )
                )
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick,
                    content = { CloseIcon() }
                )
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = AppTheme.colorScheme.backgroundPrimary,
                navigationIconContentColor = AppTheme.colorScheme.contentPrimary,
                titleContentColor = AppTheme.colorScheme.contentPrimary
            )
        )
        // The factory creates the WebView once; the update block runs after it and on
        // recomposition, calling loadUrl with the current URL each time it runs. The WebView fills
        // the width and takes the remaining height through weight(1f).
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // A plain WebViewClient keeps link navigation inside this WebView instead of
                    // handing it to another app.
                    webViewClient = WebViewClient()
                    settings.javaScriptEnabled = true
                    // Transparent background lets the theme colour of the column show through
                    // behind the page.
                    backgroundColor = Color.Transparent.toArgb()
                    url?.let { loadUrl(it) }
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            update = { webView -> url?.let { webView.loadUrl(it) } }
        )
    }
}

/**
 * Close icon for the top bar's navigation slot; the content description labels it for
 * accessibility services.
 */
@Composable
private fun CloseIcon() {
    Icon(imageVector = Icons.Filled.Close, contentDescription = "Close")
}

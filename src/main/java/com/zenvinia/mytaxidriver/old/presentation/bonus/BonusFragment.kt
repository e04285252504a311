/*
 * Shows the bonuses web page inside a fragment: BonusFragment renders BonusScreenContent and
 * passes it a back callback that pops the navigation stack. BonusScreenContent builds a URL from
 * the bonus host, access token and app language held in CommonPrefModel. It then lays out a
 * Scaffold with a titled top bar and a WebView that loads that URL. The URL is rebuilt on each
 * composition, so it carries whatever token CommonPrefModel holds at that moment.
 */
@file:JvmName("BonusFragmentKt")

package com.zenvinia.mytaxidriver.old.presentation.bonus

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import dagger.hilt.android.AndroidEntryPoint

// Фрагмент экрана бонусов; кнопка «назад» возвращает на предыдущий экран в стеке навигации.
@AndroidEntryPoint(ComposeFragment::class)
class BonusFragment : Hilt_BonusFragment() {
    /**
     * Hosts the Compose screen and ignores the bundle; the back arrow in the top bar triggers the
     * lambda below.
     */
    @Composable override fun Content(bundle: Bundle?) {
        BonusScreenContent {
            findNavController().popBackStack()
        }
    }
}

@Composable
fun BonusScreenContent(backButtonClicked: () -> Unit = {}) {
    // The format string becomes host?token=%s&lang=%s, so host h, token t and language en give
    // h?token=t&lang=en.
    val bonusHostAndAccessToken = String.format(
        CommonPrefModel.BONUS_HOST + "?" + "token=%s&lang=%s", CommonPrefModel.accessToken,
        CommonPrefModel.APP_LANGUAGE
    )
    // systemBarsPadding keeps the whole screen clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        stringResource(id = R.string.bonuses),
                        style = TextStyle(
                            fontFamily = FontFamily(Font(R.font.lato_regular)),
                            fontWeight = FontWeight.W700,
                            fontSize = 18.sp
                        )
                    )
                },
                navigationIcon = {
                    IconButton(
                        onClick = {
                            backButtonClicked()
                        }
                    ) {
                        // The contentDescription is the text accessibility services read for the
                        // back icon.
                        Image(
                            painter = painterResource(id = R.drawable.auth_back_btn),
                            contentDescription = "Back icon button"
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = AppTheme.colorScheme.backgroundPrimary,
                    titleContentColor = AppTheme.colorScheme.contentPrimary,
                    navigationIconContentColor = AppTheme.colorScheme.contentPrimary,
                )
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Wraps a platform WebView in Compose; factory runs once to create and configure it,
            // while update runs again on later recompositions and reloads the same URL.
            AndroidView(
                factory = {
                    WebView(it).apply {
                        // MATCH_PARENT makes the WebView fill the AndroidView bounds, which take
                        // the Scaffold padding so the page sits below the top bar.
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        // A plain WebViewClient keeps link navigation inside this WebView instead
                        // of handing URLs to another app.
                        webViewClient = WebViewClient()
                        // WebView disables JavaScript by default, so the page's scripts run only
                        // with this flag.
                        settings.javaScriptEnabled = true
                        loadUrl(bonusHostAndAccessToken)
                    }
                },
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxWidth(),
                update = {
                    it.loadUrl(bonusHostAndAccessToken)
                })
        }
    }
}

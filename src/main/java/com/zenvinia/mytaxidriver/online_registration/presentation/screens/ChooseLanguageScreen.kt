package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.core.presentation.theme.LocalThemeToggle
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import dev.b3nedikt.app_locale.AppLocale
import java.io.Serializable
import java.util.Locale

/**
 * Serializable so the navigator can save and restore this screen along with its theme flag.
 */
data class ChooseLanguageScreen(
    val isDarkTheme: Boolean = false
) : Screen, Serializable {
    @Composable
    override fun Content() {
        // Throws if no Navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // Each language handler sets the locale and stores the same code in APP_LANGUAGE before
        // pushing phone input, so keep the two values in step.
        ChooseLanguageScreenContent(
            isDarkTheme = isDarkTheme,
            onUzbekClick = {
                val loc = Locale("uz")
                AppLocale.setDesiredLocale(loc)
                CommonPrefModel.APP_LANGUAGE = "uz"
                navigator.push(PhoneNumberInputScreen())
            },
            onRussianClick = {
                val loc = Locale("ru")
                AppLocale.setDesiredLocale(loc)
                CommonPrefModel.APP_LANGUAGE = "ru"
                navigator.push(PhoneNumberInputScreen())
            },
            onThemeChangeClick = LocalThemeToggle.current
        )
    }
}

/*
 * Builds the registration UI. The theme boolean from the activity's state drives DriverAppTheme
 * and the window colors, and it is written back to the stored light-theme preference on each
 * composition. A Voyager Navigator rooted at ChooseLanguageScreen renders the current screen, and
 * it receives navigation functions from the activity's injected dispatcher.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.HandleWindowColors
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.ChooseLanguageScreen
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@Composable
internal fun RegistrationContent(
    darkTheme: MutableState<Boolean>,
    registrationActivity: RegistrationActivity
) {
    // Reading darkTheme.value here makes this call recompose whenever the theme toggle flips the
    // state.
    RegistrationThemeContent(darkTheme.value, registrationActivity)
}

@Composable
private fun RegistrationThemeContent(
    darkTheme: Boolean,
    activity: RegistrationActivity
) {
    DriverAppTheme(darkTheme) {
        HandleWindowColors(darkTheme)
        // For example, darkTheme true stores APP_THEME_LIGHT false, so the next onCreate starts
        // dark.
        CommonPrefModel.APP_THEME_LIGHT = darkTheme.not()

        Navigator(ChooseLanguageScreen(darkTheme)) { navigator ->
            // Applies every navigation command from the dispatcher to this navigator
            LaunchedEffect(navigator) {
                // The collection is cancelled when the navigator changes or this content leaves
                // the composition, because LaunchedEffect is keyed on the navigator.
                activity.driverAppNavigationDispatcher.dispatcher
                    .onEach { onEachFunction ->
                        onEachFunction(navigator)
                    }.collect()
            }

            CurrentScreen()
        }
    }
}

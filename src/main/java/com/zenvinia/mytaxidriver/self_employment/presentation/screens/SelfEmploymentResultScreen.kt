/*
 * Shows the outcome of the self-employment confirmation as a full screen, where one boolean picks
 * the icon, title, message, title colour and action button. SelfEmploymentResultScreen is the
 * navigation entry. It gets the navigator and two view models, records a success once when it
 * first enters composition, and passes plain callbacks to SelfEmploymentResultScreenContent. The
 * content composable keeps no state and reads only its arguments, so it can be previewed with
 * defaults. On success the user leaves through the confirm-SMS view model's BackToMain intent, and
 * on failure the navigator pops back to the root screen.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabContract
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.ConfirmSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.ConfirmSmsViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl

/**
 * result defaults to false, so a screen built with no argument shows the failure layout.
 */
class SelfEmploymentResultScreen(
    private val result: Boolean = false
) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The implementation class is requested from the Hilt-backed Voyager lookup but held
        // through the ConfirmSmsViewModel interface, and only onEventDispatch is used from it.
        val resultViewModel: ConfirmSmsViewModel = getViewModel<ConfirmSmsViewModelImpl>()
        val mapTabViewModel: MapTabViewModel = getViewModel<MapTabViewModel>()
        // A bound method reference, so the content callbacks can send intents without holding the
        // view model itself.
        val event = resultViewModel::onEventDispatch

        // On success, store the status and refresh the legal status on the map tab
        LaunchedEffect(Unit) {
            // With a Unit key the effect runs once when Content enters composition, not on each
            // recomposition. When result is false nothing is written, so any status stored earlier
            // is left unchanged.
            if (result) {
                CommonPrefModel.SELF_EMPLOYMENT_STATUS = true
                mapTabViewModel.onEventDispatch(MapTabContract.Intent.FetchLegalStatus(true))
            }
        }

        // The two exits take different routes: backToMain goes through a view-model intent, while
        // retry only calls navigator.popUntilRoot and so returns to the first screen on the stack
        // rather than to the previous one.
        SelfEmploymentResultScreenContent(
            backToMain = {
                event(ConfirmSmsContract.Intent.BackToMain)
            },
            retry = {
                navigator.popUntilRoot()
            },
            result = result
        )
    }
}

@Composable
fun SelfEmploymentResultScreenContent(
    backToMain: () -> Unit = {},
    retry: () -> Unit = {},
    result: Boolean = false,
) {
    // The top bar's back action gets the same backToMain callback as the success button, so on the
    // failure layout the back arrow still leads to main rather than retrying.
    BaseColumnWithTopBar(
        title = stringResource(R.string.self_employment),
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        onBackPressed = backToMain,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .padding(16.dp)
        ) {
            // This spacer and the one before the button share the free height equally, so the icon
            // and texts sit centred in the space above the button and the button stays at the
            // bottom.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(
                    if (result) R.drawable.ic_self_employment_success else R.drawable.ic_self_employment_failure
                ),
                contentDescription = "Icon result",
            )
            Spacer(Modifier.height(24.dp))
            // The title colour follows result as well, using the positive content colour on
            // success and the negative one on failure.
            Text(
                text = stringResource(
                    if (result) R.string.self_employment_success else R.string.self_employment_failure
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = if (result) AppTheme.colorScheme.contentColorFulPositive else AppTheme.colorScheme.contentColorFulNegative,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
            Spacer(Modifier.height(12.dp))
            Text(
                text = stringResource(
                    if (result) R.string.self_employment_success_message else R.string.self_employment_failure_message
                ),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
            Spacer(modifier = Modifier.weight(1f))
            // Exactly one button is shown: the shared PrimaryNextButton on success, or a
            // full-width secondary Button labelled retry on failure.
            if (result) {
                PrimaryNextButton(
                    text = stringResource(R.string.ready1),
                    enabled = true,
                    onClick = backToMain,
                )
            } else {
                // This button is styled locally with a 56dp height, 16dp corners and the secondary
                // container colour, instead of using a shared button component.
                Button(
                    onClick = retry,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    shape = RoundedCornerShape(16.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = AppTheme.colorScheme.buttonSecondaryDefault,
                    )
                ) {
                    Text(
                        text = stringResource(R.string.retry_uppercase),
                        style = TextStyle(
                            color = AppTheme.colorScheme.backgroundSecondary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = FontFamily(Font(R.font.lato_regular))
                        )
                    )
                }
            }
        }
    }
}

@PreviewLightDark
@Composable
private fun SelfEmploymentResultScreenPreview() {
    DriverAppPreviewTheme {
        // All defaults are used, so result is false and the preview shows the failure layout with
        // callbacks that do nothing.
        SelfEmploymentResultScreenContent()
    }
}

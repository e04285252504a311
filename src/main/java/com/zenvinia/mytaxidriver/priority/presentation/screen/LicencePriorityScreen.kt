/*
 * Shows a driver's licence priority. The Voyager screen gets a Hilt view model, collects its UI
 * state and passes the loaded LicencePriorityResponse to a stateless composable. While the
 * response is null, the bonus is replaced by a shimmer placeholder, the description is blank and
 * the action button is disabled. Once the response arrives, the bonus count, its unit word and the
 * description appear. Back sends a Back intent to the view model, and the bottom button launches
 * another app by package name through StoryConstants.startAnotherApp.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.priority.data.remote.response.LicencePriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.LicencePriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LicencePriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase
import com.zenvinia.mytaxidriver.story.utils.StoryConstants

class LicencePriorityScreen : Screen {
    @Composable
    override fun Content() {
        // The context is captured during composition because the click lambda runs later, outside
        // composition, where LocalContext cannot be read.
        val context = LocalContext.current
        val viewModel = getViewModel<LicencePriorityViewModel>()
        // Intents from this screen go through this bound reference to the view model's handler.
        val onEventDispatcher = viewModel::onEventDispatch
        // Reading state through the delegate makes Content recompose each time the view model
        // emits a new state.
        val uiState by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(R.string.licence_priority),
            onBackClick = { onEventDispatcher(LicencePriorityContract.Intent.Back) }
        ) {
            // The content receives only the response and a callback. With its defaults (null
            // response, no-op click) it renders the loading state.
            LicencePriorityContent(
                response = uiState.licencePriorityResponse,
                onClick = {
                    StoryConstants.startAnotherApp(
                        context,
                        "uz.uzinfocom.mygov",
                    )
                }
            )
        }
    }

}

/**
 * Takes a nullable response, and null is treated as "not loaded yet". Every child checks it
 * independently, so the layout keeps the same structure in both states.
 */
@Composable
fun LicencePriorityContent(
    response: LicencePriorityResponse? = null,
    onClick: () -> Unit = {}
) {
    // The configuration is read so the unit word can follow the first locale in the device's
    // locale list.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp, 0.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_energy_small_green),
                contentDescription = "Icon priority",
                modifier = Modifier.size(36.dp)
            )
            // Shimmer placeholder while the response is not loaded yet
            if (response == null) {
                // This is a fixed 84 by 24 dp block standing in for the bonus line. Clipping comes
                // before background and shimmer, so the animated effect stays inside the rounded
                // corners.
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(84.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(
                                6.dp
                            )
                        )
                        .shimmerEffect()
                )
            } else
                Column(
                    modifier = Modifier.padding(start = 10.dp)
                ) {
                    // For example, a bonus of 5 under an Uzbek locale shows "5 energiya". Other
                    // locales ask getEnergyPhrase(5) for a word chosen from the count itself.
                    Text(
                        text = response.currentPriorityBonus.toString().plus(" ").plus(
                            if (configuration.locales[0].language == "uz")
                                "energiya"
                            else getEnergyPhrase(response.currentPriorityBonus)
                        ),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700)
                        )
                    )
                }
        }
        // The description falls back to an empty string, so the Text keeps its place and top
        // padding while loading.
        Text(
            text = response?.description ?: "",
            modifier = Modifier.padding(top = 16.dp),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.labelLarge.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight(400)
            )
        )
        // A weight of 1f takes up all remaining column height, which pins the button to the bottom
        // edge.
        Spacer(modifier = Modifier.weight(1f))
        // The button stays disabled until a response exists, so the external app cannot be opened
        // from the loading state.
        PrimaryNextButton2(
            text = stringResource(id = R.string.get_licence),
            enabled = response != null,
            modifier = Modifier
                .padding(bottom = 16.dp),
            onClick = { onClick() }
        )
    }
}

/*
 * Shows the car-year priority screen. A Voyager screen gets its view model through Hilt, collects
 * the UI state flow and passes the response to a stateless content composable inside a scaffold
 * with a back button. Back presses become a Back intent sent to the view model. While the response
 * is null, the content draws shimmer placeholders. Once it arrives, the content shows the current
 * bonus with its min–max range, a card of factors separated by dividers, and a description below
 * it.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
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
import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearFactor
import com.zenvinia.mytaxidriver.priority.data.remote.response.CarYearPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.CarYearPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.CarYearPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

/**
 * Voyager screen whose only job is to wire the view model's state and intents to
 * CarYearPriorityContent.
 */
class CarYearPriorityScreen : Screen {

    @Composable
    override fun Content() {
        // Obtained through Voyager's Hilt integration, so the screen never builds the view model
        // or its dependencies itself.
        val viewModel = getViewModel<CarYearPriorityViewModel>()
        // A method reference, so the scaffold's back lambda forwards intents straight to the view
        // model's onEventDispatch.
        val event = viewModel::onEventDispatch
        // Delegating with by makes each new emission of the state flow recompose Content with the
        // latest state.
        val uiState by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(id = R.string.car_year_priority),
            onBackClick = { event(CarYearPriorityContract.Intent.Back) }
        ) {
            // Only the response is passed down; a null value here is what the content treats as
            // still loading.
            CarYearPriorityContent(response = uiState.carYearPriorityResponse)
        }
    }
}

/**
 * The default of null lets this be called without data, in which case only the placeholders are
 * drawn.
 */
@Composable
fun CarYearPriorityContent(response: CarYearPriorityResponse? = null) {
    // Read once per composition so the bonus label can depend on the first locale of the current
    // configuration.
    val configuration = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_energy_small_green),
                contentDescription = "Icon priority",
                modifier = Modifier.size(36.dp)
            )
            // Loading placeholder until the response arrives
            if (response == null) {
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(84.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .shimmerEffect()
                )
            } else {
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // When the first locale's language is "uz", the word is always "energiya".
                    // Otherwise getEnergyPhrase picks the phrase from the bonus value. For
                    // example, a bonus of 5 under "uz" gives "5 energiya". Only locales[0] is
                    // checked, not the whole list.
                    Text(
                        text = "${response.currentPriorityBonus} " +
                                if (configuration.locales[0].language == "uz") "energiya" else getEnergyPhrase(
                                    response.currentPriorityBonus
                                ),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700),
                        )
                    )
                    // Min and max are passed to the string resource as its first and second format
                    // arguments, in that order.
                    Text(
                        text = stringResource(
                            R.string.minimal_maksimal,
                            response.minPriorityBonus,
                            response.maxPriorityBonus
                        ),
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400),
                        )
                    )
                }
            }
        }
        // This check is separate from the one in the header row, so the factor card and the
        // description are also replaced by one placeholder while loading.
        if (response == null) {
            // Clipping comes before the background and the shimmer, so the shimmer stays inside
            // the 10dp rounded corners.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(113.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .shimmerEffect()
            )
        } else {
            // Padding is applied before the background, so the 16dp vertical gap lies outside the
            // rounded surface rather than inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A row is highlighted when its priorityBonus equals the current bonus. If several
                // factors share that value, all of them are highlighted; if none match, none are.
                response.factors.forEachIndexed { index: Int, factor: CarYearFactor ->
                    BrandingFactorItem(
                        factor.name,
                        factor.priorityBonus,
                        response.currentPriorityBonus == factor.priorityBonus
                    )
                    // Dividers go only between rows. With three factors, indices 0 and 1 get one
                    // each and index 2 gets none. An empty list draws just the empty padded card.
                    if (index != response.factors.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colorScheme.coversOutlineTertiary
                        )
                    }
                }
            }
            // The description sits below the card and uses only the outer column's 16dp horizontal
            // padding.
            Text(
                text = response.description,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                )
            )
        }
    }
}

/*
 * Displays priority-bonus data for the driver. The screen gets its view model through Voyager's
 * Hilt integration, collects its UI state and passes the nullable response into a stateless
 * composable inside a scaffold with a top bar. The content shows shimmer placeholders while the
 * response is null. Once it arrives, it shows the current bonus with an energy word, the min–max
 * range, a card of factors separated by dividers, and a description. Back clicks are sent to the
 * view model as an intent rather than handled here.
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
import androidx.compose.runtime.remember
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
import com.zenvinia.mytaxidriver.priority.data.remote.response.RatingPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.RatingPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.RatingPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

class RatingPriorityScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<RatingPriorityViewModel>()
        // collectAsState recomposes the screen on every emission of uiStateFlow; a null
        // ratingPriorityResponse is what makes the content show its loading placeholders.
        val uiState by viewModel.uiStateFlow.collectAsState()

        val title = stringResource(R.string.rating_priority)
        ScaffoldWithTopBar(
            title = title,
            onBackClick = remember(viewModel::onEventDispatch) {
                {
                    // The lambda is remembered with the bound method reference as its key. Bound
                    // references to the same function on the same receiver compare equal, so the
                    // back callback keeps its identity across recompositions.
                    viewModel.onEventDispatch(RatingPriorityContract.Intent.Back)
                }
            }
        ) {
            RatingPriorityContent(uiState.ratingPriorityResponse)
        }
    }
}

/**
 * A null response, which is also the default, renders only placeholders; a non-null one renders
 * all the data, with no separate error state.
 */
@Composable
fun RatingPriorityContent(response: RatingPriorityResponse? = null) {
    // The configuration is read only to check the first locale's language when building the bonus
    // text.
    val config = LocalConfiguration.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(36.dp),
                painter = painterResource(id = R.drawable.ic_energy_small_green),
                contentDescription = "Icon priority",
            )
            // The 84×24 dp shimmer block stands in for the two bonus text lines. Clipping comes
            // before background and shimmer so both stay inside the rounded corners.
            if(response == null) {
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(84.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(AppTheme.colorScheme.coversSurfaceGLow, RoundedCornerShape(6.dp))
                        .shimmerEffect()
                )
            } else {
                Column(modifier = Modifier.padding(start = 10.dp)) {
                    // The text is the bonus number, a space, then a word. For example, a bonus of
                    // 5 becomes "5 energiya" under "uz", and "5 " plus getEnergyPhrase(5) in any
                    // other language.
                    Text(
                        // Uzbek locale uses a fixed word instead of the plural-aware phrase
                        text = "${response.currentPriorityBonus} ${if (config.locales[0].language == "uz") "energiya" else getEnergyPhrase(response.currentPriorityBonus)}",
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight(700)
                        ),
                    )
                    // The resource string is formatted with min then max as its two arguments, so
                    // their order must match the placeholders in R.string.minimal_maksimal.
                    Text(
                        text = stringResource(R.string.minimal_maksimal,response.minPriorityBonus,response.maxPriorityBonus),
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(400)
                        ),
                    )
                }
            }
        }
        // A single 113 dp shimmer block stands in for both the factors card and the description
        // below it.
        if(response == null) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(113.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppTheme.colorScheme.coversSurfaceGLow, RoundedCornerShape(10.dp))
                    .shimmerEffect()
            )
        } else {
            // Padding comes before background, so the 16 dp vertical gap lies outside the coloured
            // card rather than inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp)
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The third argument is true for every factor whose priorityBonus equals the
                // current bonus. With a current bonus of 3 and factors of 1, 3 and 5, only the
                // middle one gets true. If two factors share the value, both get true.
                response.factors.forEachIndexed { index, item ->
                    BrandingFactorItem(item.name, item.priorityBonus, response.currentPriorityBonus == item.priorityBonus)
                    // Dividers go only between rows, so a single factor has none and an empty
                    // factors list leaves an empty card.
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
            // The description is placed below the card, outside its background, and has no padding
            // of its own.
            Text(
                text = response.description,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400)
                ),
            )
        }
    }
}

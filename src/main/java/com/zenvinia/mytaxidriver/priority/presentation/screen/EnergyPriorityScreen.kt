/*
 * Shows the energy priority screen. EnergyPriorityScreen gets EnergyPriorityViewModel through
 * Voyager's Hilt integration, collects its uiStateFlow and passes energyPriorityResponse into
 * EnergyPriorityContent. While that response is null, shimmering placeholder boxes stand in for
 * the bonus header and the factor card. Once it is set, the screen shows the current bonus with
 * its min/max range, one EnergyFactorItem row per factor, and the response description. User
 * actions go back to the view model as intents through onEventDispatch: the top bar's back action
 * sends Back, and the bottom button sends EnergyHistory.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.zenvinia.mytaxidriver.priority.data.remote.response.EnergyPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.EnergyPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.EnergyPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

/**
 * Holds no state of its own; everything shown comes from the view model resolved in Content.
 */
class EnergyPriorityScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<EnergyPriorityViewModel>()
        // A bound reference to the view model's dispatcher, used as the remember key for both
        // click lambdas, so they are rebuilt only when that key changes.
        val onEvent = viewModel::onEventDispatch
        // collectAsState recomposes Content on each new UI state, and the by delegate reads the
        // current value.
        val uiState by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(id = R.string.energy_priority),
            onBackClick = remember(onEvent) {
                { onEvent(EnergyPriorityContract.Intent.Back) }
            }
        ) {
            // The only screen-specific input is the response, and the only output is the
            // EnergyHistory intent from the bottom button.
            EnergyPriorityContent(
                response = uiState.energyPriorityResponse,
                onClick = remember(onEvent) {
                    { onEvent(EnergyPriorityContract.Intent.EnergyHistory) }
                }
            )
        }
    }
}

/**
 * Both parameters have defaults, so a call with none renders the loading placeholders and a button
 * that does nothing.
 */
@Composable
fun EnergyPriorityContent(
    response: EnergyPriorityResponse? = null,
    onClick: () -> Unit = {},
) {
    // Read only for the first locale's language, which picks the unit word shown after the bonus
    // count.
    val configuration = LocalConfiguration.current

    // Fills the whole screen so that the weighted Spacer further down has leftover height to take.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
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
            // A null response means data has not arrived yet, so an 84x24dp shimmer box takes the
            // place of the two text lines.
            if (response == null) {
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(84.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(6.dp)
                        )
                        .shimmerEffect()
                )
            } else {
                Column(Modifier.padding(start = 10.dp)) {
                    // Bonus count, a space, then a unit word: the fixed word energiya for an uz
                    // locale, otherwise whatever getEnergyPhrase returns for that count. For
                    // example, a bonus of 5 under uz shows as "5 energiya".
                    Text(
                        text = response.currentPriorityBonus.toString() + " " +
                                if (configuration.locales[0].language == "uz") "energiya" else getEnergyPhrase(
                                    response.currentPriorityBonus
                                ),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge.copy(fontSize = 24.sp, fontWeight = FontWeight(700))
                    )
                    // minimal_maksimal is a format string filled with the minimum and then the
                    // maximum bonus, in that order.
                    Text(
                        text = stringResource(
                            R.string.minimal_maksimal,
                            response.minPriorityBonus,
                            response.maxPriorityBonus
                        ),
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight(400))
                    )
                }
            }
        }

        // Same loading split as the header: one 113dp shimmer block stands in for both the factor
        // card and the description text.
        if (response == null) {
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(113.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(10.dp)
                    )
                    .shimmerEffect()
            )
        } else {
            // Padding comes before background, so the 16dp vertical gap lies outside the rounded
            // card rather than inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .background(
                        AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(12.dp)
                    )
            ) {
                // One row per factor in list order, and only index 0 is highlighted. A null
                // description becomes an empty string, which EnergyFactorItem then hides. An empty
                // factors list yields a card with no rows.
                response.factors.forEachIndexed { index, factor ->
                    EnergyFactorItem(
                        title = factor.name,
                        description = factor.description ?: "",
                        priorityBonus = factor.priorityBonus,
                        highlighted = index == 0
                    )
                    // Dividers go only between rows. With three factors they follow indices 0 and
                    // 1 but not lastIndex 2.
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

            // Placed after the card with no extra spacing of its own; the card's bottom padding
            // separates them.
            Text(
                text = response.description,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(fontSize = 16.sp, fontWeight = FontWeight(400))
            )
        }

        // weight(1f) takes all leftover height in the Column, which pins the button to the bottom
        // in both the loading and loaded states.
        Spacer(modifier = Modifier.weight(1f))
        // Clickable even while the response is still loading; each press simply calls the onClick
        // parameter.
        Button(
            onClick = { onClick() },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppTheme.colorScheme.coversSurfaceGHighest,
            )
        ) {
            Text(text = stringResource(R.string.move_to_the_store))
        }
        // Keeps a 16dp gap between the button and the bottom edge of the screen.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * One 56dp-high factor row: a 32dp badge holding the bonus, then the title and, when not empty, the
 * description. When highlighted, the badge uses the priority color with inverse text and prefixes a
 * plus sign. For example, 3 shows as "+3", or as "3" when not highlighted.
 */
@Composable
fun EnergyFactorItem(
    title: String,
    description: String,
    priorityBonus: Int,
    highlighted: Boolean
) {
    // The row's height stays at 56dp whether or not the description is shown; the centered
    // vertical alignment balances one or two lines inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    if (highlighted) AppTheme.colorScheme.othersPriorityText else AppTheme.colorScheme.coversSurfaceGHighest,
                    shape = RoundedCornerShape(6.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = if (highlighted) "+$priorityBonus" else priorityBonus.toString(),
                color = if (highlighted) AppTheme.colorScheme.contentInverse else AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight(700),
                )
            )
        }

        // Arrangement.Center keeps the title, or the title with its description, vertically
        // centered within the row.
        Column(modifier = Modifier.padding(start = 10.dp), verticalArrangement = Arrangement.Center) {
            Text(
                text = title,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(fontWeight = FontWeight(600))
            )
            // Only a truly empty string hides the line, so a description made of spaces still
            // takes up a line.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    color = AppTheme.colorScheme.coversContentSecondary,
                    style = AppTheme.typography.labelLarge.copy(fontSize = 14.sp, fontWeight = FontWeight(400))
                )
            }
        }
    }
}

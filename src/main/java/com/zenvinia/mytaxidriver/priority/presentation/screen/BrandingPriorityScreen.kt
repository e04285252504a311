/*
 * Renders the branding priority screen. The Voyager screen obtains BrandingPriorityViewModel,
 * collects its UI state and hands only the response to BrandingPriorityContent. While that
 * response is null the content shows shimmering placeholders. Once it is set, the content shows
 * the current bonus, the min/max range, a card of factors and a description. Back presses go to
 * the view model as a Back intent, and BrandingFactorItem draws each factor row, highlighting the
 * one whose bonus matches the current bonus.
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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.priority.data.remote.response.BrandingPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.BrandingPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.BrandingPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

/**
 * Voyager screen entry point that only wires the view model to the scaffold and keeps no state of
 * its own.
 */
class BrandingPriorityScreen : Screen {
    @Composable
    override fun Content() {
        // The view model comes from Voyager's Hilt support, so its dependencies are injected
        // rather than built here.
        val viewModel = getViewModel<BrandingPriorityViewModel>()
        val onEvent = viewModel::onEventDispatch
        // Collecting the state flow as Compose state makes every new UiState trigger recomposition
        // of the content below.
        val state by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(id = R.string.branding_priority),
            onBackClick = { onEvent(BrandingPriorityContract.Intent.Back) }
        ) {
            // Only the response is passed down, and whether it is null is what decides below
            // between placeholders and real data.
            BrandingPriorityContent(state.brandingPriorityResponse)
        }
    }
}

/**
 * Stateless, with a null default for the response, so it can be drawn in its placeholder form
 * without any view model.
 */
@Composable
fun BrandingPriorityContent(
    response: BrandingPriorityResponse? = null,
) {
    // Read for the primary locale, which picks the word shown after the current bonus.
    val configuration = LocalConfiguration.current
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
                painter = painterResource(id = R.drawable.ic_energy_small_green),
                contentDescription = "Icon priority",
                modifier = Modifier.size(36.dp),
            )
            // No response yet: a fixed 84 by 24 dp shimmering box stands in for the bonus text and
            // range.
            if (response == null) {
                Box(
                    modifier = Modifier
                        .padding(start = 10.dp)
                        .width(84.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(6.dp),
                        )
                        .shimmerEffect(),
                )
            } else {
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Example: a currentPriorityBonus of 5 with primary language "uz" gives "5
                    // energiya", while any other language appends getEnergyPhrase(5) instead.
                    Text(
                        text = response.currentPriorityBonus.toString() + " " +
                            if (configuration.locales[0].language == "uz") "energiya" else getEnergyPhrase(response.currentPriorityBonus),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 24.sp,
                            fontWeight = FontWeight(weight = 700),
                        ),
                    )
                    // The min and max bonuses fill the two format arguments of the
                    // minimal_maksimal string resource, in that order.
                    Text(
                        text = stringResource(
                            id = R.string.minimal_maksimal,
                            response.minPriorityBonus,
                            response.maxPriorityBonus,
                        ),
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.labelLarge.copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight(weight = 400),
                        ),
                    )
                }
            }
        }
        // The same null check again, here swapping the factor card and description for one 113 dp
        // shimmering block.
        if (response == null) {
            // clip comes before background and shimmerEffect, so both are drawn inside the 10 dp
            // rounded corners.
            Box(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxWidth()
                    .height(113.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(10.dp),
                    )
                    .shimmerEffect(),
            )
        } else {
            // Padding comes before background, so the 16 dp vertical padding is spacing outside
            // the rounded card rather than inside it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .background(AppTheme.colorScheme.coversSurfaceGLow, RoundedCornerShape(12.dp)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each factor becomes one row, highlighted when its bonus equals the current
                // bonus. For example, with a current bonus of 5 and bonuses 0, 5 and 10, only the
                // second row is highlighted. Two factors that both had 5 would both be
                // highlighted, and an empty list leaves an empty card.
                response.factors.forEachIndexed { index, factor ->
                    BrandingFactorItem(
                        factor.name,
                        factor.priorityBonus,
                        response.currentPriorityBonus == factor.priorityBonus,
                    )
                    // Dividers go only between rows: with three factors lastIndex is 2, so
                    // dividers follow rows 0 and 1.
                    if (index != response.factors.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colorScheme.coversOutlineTertiary,
                        )
                    }
                }
            }
            // The description has no padding of its own and relies on the card's bottom padding
            // for its spacing.
            Text(
                text = response.description,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontSize = 16.sp, fontWeight = FontWeight(weight = 400),
                ),
            )
        }
    }
}

/**
 * Draws one factor row of fixed 56 dp height. The title takes all remaining width through
 * weight(1f), which pushes the bonus to the end of the row.
 */
@Composable
fun BrandingFactorItem(
    title: String,
    priorityBonus: Int,
    isCurrent: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = AppTheme.colorScheme.contentPrimary,
            style = AppTheme.typography.labelLarge,
        )

        // The current factor shows its bonus in the priority text colour, followed by the unlocked
        // icon tinted the same way. Other rows show only the bonus in the primary content colour.
        if (isCurrent) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "+$priorityBonus",
                    color = AppTheme.colorScheme.othersPriorityText,
                    style = AppTheme.typography.labelLarge,
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_group_unlocked),
                    contentDescription = "Icon priority",
                    modifier = Modifier.padding(start = 10.dp),
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.othersPriorityText),
                )
            }
        } else {
            Text(
                text = "+$priorityBonus",
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge,
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun BrandingPriorityPreview() {
    DriverAppPreviewTheme {
    }
}

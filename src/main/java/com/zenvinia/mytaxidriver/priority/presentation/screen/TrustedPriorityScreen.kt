/*
 * Renders the trusted-driver priority page. TrustedPriorityScreen gets a Hilt ViewModel through
 * Voyager, collects its UI state, and passes the nullable TrustedDriverPriorityResponse to
 * TrustedPriorityContent inside a scaffold whose back button dispatches the Back intent.
 * TrustedPriorityContent treats a null response as not loaded yet and draws shimmering placeholder
 * boxes. Once the response is present, it shows the energy bonus headline, one
 * TrustedDriverFactorItem per factor, a driver card and the description. TrustedDriverFactorItem
 * shows a factor's goal and achieved text, plus either a progress ring or, when the factor is
 * complete, an activation icon.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.priority.data.remote.response.TrustedDriverPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.TrustedDriverPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.TrustedDriverViewModel
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

/**
 * Voyager screen with no state of its own; everything it shows comes from TrustedDriverViewModel's
 * UI state.
 */
class TrustedPriorityScreen: Screen {
    @Composable
    override fun Content() {
        // getViewModel resolves the Hilt-injected TrustedDriverViewModel for this Voyager screen,
        // so recomposition does not create a new ViewModel.
        val viewModel: TrustedDriverViewModel = getViewModel()
        // Bound reference to onEventDispatch. It serves as the dispatcher and as the remember key
        // below, so the back lambda is only rebuilt when the key stops being equal.
        val event = viewModel::onEventDispatch
        // collectAsState turns the ViewModel's state flow into Compose state, so each new UiState
        // it emits recomposes this screen.
        val uiState by viewModel.uiStateFlow.collectAsState()

        ScaffoldWithTopBar(
            title = stringResource(id = R.string.trusted_driver),
            onBackClick = remember(event) { {
                event(TrustedDriverPriorityContract.Intent.Back)
            } }) {
            // Only the response is passed down; while it is null, the content shows its shimmer
            // placeholders instead of data.
            TrustedPriorityContent(uiState.trustedDriverPriorityResponse)
        }
    }
}

/**
 * Stateless layout driven only by response: null means the data has not arrived, and any other
 * value is drawn in full. The null default lets it be called without data, which gives the
 * all-placeholder layout.
 */
@Composable
fun TrustedPriorityContent(
    response: TrustedDriverPriorityResponse? = null,
) {
    // Read only for its locale list; the first locale decides how the word after the bonus number
    // is produced.
    val configuration = LocalConfiguration.current

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Headline row: a fixed 36 dp energy icon, followed by either a placeholder or the bonus
        // text.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_energy_small_green),
                contentDescription = "Icon priority",
                modifier = Modifier.size(36.dp),
            )
            // While response is null, an 84 by 24 dp shimmer box stands in for the bonus text, so
            // the row keeps roughly its loaded size.
            if (response == null) {
                Box(
                    modifier =
                        Modifier
                            .padding(start = 10.dp)
                            .width(84.dp)
                            .height(24.dp)
                            .clip(RoundedCornerShape(6.dp))
                            .background(
                                color = AppTheme.colorScheme.coversSurfaceGLow,
                                shape = RoundedCornerShape(6.dp),
                            ).shimmerEffect(),
                )
            } else {
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Built as the bonus number, a space, then a word. For example, a bonus of 5
                    // with an Uzbek first locale gives "5 energiya", while any other locale gets
                    // its word from getEnergyPhrase for that same bonus value.
                    Text(
                        text =
                            "${response.currentPriorityBonus} " +
                                if (configuration.locales[0].language == "uz") {
                                    "energiya"
                                } else {
                                    getEnergyPhrase(
                                        response.currentPriorityBonus,
                                    )
                                },
                        color = AppTheme.colorScheme.contentPrimary,
                        style =
                            AppTheme.typography.labelLarge.copy(
                                fontSize = 24.sp,
                                fontWeight = FontWeight(700),
                            ),
                    )
                }
            }
        }
        // Second null check for the lower part: a single 113 dp shimmer block replaces the factor
        // list, driver card and description together.
        if (response == null) {
            Box(
                modifier =
                    Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth()
                        .height(113.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(10.dp),
                        ).shimmerEffect(),
            )
        } else {
            // padding is applied before background, so the 16 dp vertical gaps stay outside the
            // rounded surface and separate it from the headline and the driver card.
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp)
                        .background(
                            color = AppTheme.colorScheme.coversSurfaceGLow,
                            shape = RoundedCornerShape(12.dp),
                        ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Dividers go only between items. With three factors, dividers follow index 0 and
                // 1 but not lastIndex 2. An empty list has lastIndex -1, so it draws no items and
                // no dividers, and the surface gets no content height.
                response.factors.forEachIndexed { index, factor ->
                    TrustedDriverFactorItem(
                        goal = factor.goal,
                        achieved = factor.achieved,
                        isActivated = factor.isActivated,
                        donePercentage = factor.donePercentage,
                    )
                    if (index != response.factors.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                            color = AppTheme.colorScheme.coversOutlineTertiary,
                        )
                    }
                }
            }
            // Driver card, 64 dp tall, with its children centred as a group. graphicsLayer clip =
            // true clips drawing to the Row's rectangular bounds, which trims the rings drawn
            // around the icon at its end.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .graphicsLayer {
                            // Explicitly clip the Row to its bounds
                            clip = true
                        }.border(
                            1.5f.dp,
                            AppTheme.colorScheme.coversOutlineTertiary,
                            RoundedCornerShape(10.dp),
                        ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Coil loads the photo from CommonPrefModel.driverImage, not from the response.
                // ic_profile shows while loading and if loading fails, and every case is cropped
                // into a 44 dp circle.
                AsyncImage(
                    model = CommonPrefModel.driverImage,
                    contentDescription = "Profile image",
                    modifier =
                        Modifier
                            .size(44.dp)
                            .clip(CircleShape),
                    placeholder = painterResource(R.drawable.ic_profile),
                    error = painterResource(R.drawable.ic_profile),
                    contentScale = ContentScale.Crop,
                )
                // The name, unlike the photo, comes from the response.
                Text(
                    text = response.driverFullName,
                    modifier = Modifier.padding(start = 10.dp),
                    color = AppTheme.colorScheme.contentPrimary,
                    style =
                        AppTheme.typography.labelLarge.copy(
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                        ),
                    overflow = TextOverflow.Ellipsis,
                )
                Spacer(modifier = Modifier.width(18.dp))
                // Captured as a plain value during composition, so the drawBehind lambda below
                // uses a ready color when it draws.
                val accentColor = AppTheme.colorScheme.contentColorFulAccent
                // Rings are drawn behind the 24 dp icon. The inner radius equals size.height,
                // giving a 48 dp circle, and the outer radius is 1.5 times that, giving a 72 dp
                // circle. The outer circle is taller than the 64 dp row, so the row's clip cuts it
                // off at the top and bottom.
                Image(
                    painter = painterResource(R.drawable.ic_group_unlocked),
                    contentDescription = "Icon unlocked",
                    modifier =
                        Modifier
                            .size(24.dp)
                            .drawBehind {
                                // Inner ring
                                drawCircle(
                                    color = accentColor.copy(alpha = 0.16f),
                                    radius = size.height,
                                    center = center,
                                )
                                // Outer, fainter ring
                                drawCircle(
                                    color = accentColor.copy(alpha = 0.08f),
                                    radius = size.height * 1.5f,
                                    center = center,
                                )
                            },
                    colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulAccent),
                )
            }
            // Server-provided description, shown below the driver card as regular-weight text.
            Text(
                text = response.description,
                modifier =
                    Modifier
                        .padding(top = 16.dp),
                color = AppTheme.colorScheme.contentPrimary,
                style =
                    AppTheme.typography.labelLarge.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                    ),
            )
        }
    }
}

/**
 * One factor row. donePercentage is read on a 0 to 100 scale: it is divided by 100 for the
 * progress ring and compared with exactly 100f to switch to the icon.
 */
@Composable
fun TrustedDriverFactorItem(
    goal: String,
    achieved: String,
    isActivated: Boolean,
    donePercentage: Float,
) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = goal,
                color = AppTheme.colorScheme.contentPrimary,
                style =
                    AppTheme.typography.labelLarge.copy(
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                    ),
            )
            Text(
                text = achieved,
                color = AppTheme.colorScheme.coversContentSecondary,
                style =
                    AppTheme.typography.labelLarge.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                    ),
            )
        }

        // The weighted spacer takes all leftover width, which pins the icon or ring to the row's
        // end, whatever the text length.
        Spacer(modifier = Modifier.weight(1f))
        // Exact float comparison: only precisely 100f shows the icon, while 99.9f still shows a
        // nearly full ring.
        if (donePercentage == 100f) {
            // For a completed factor, isActivated picks ic_group_unlocked or not_permitted, and
            // both get the same tint.
            Image(
                painter =
                    painterResource(
                        if (isActivated) {
                            R.drawable.ic_group_unlocked
                        }else R.drawable.not_permitted),
                contentDescription = "Icon unlocked",
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.othersPriorityText),
            )
        } else {
            // Progress is supplied as a lambda; for example, 40f gives 0.4 of the ring. rotationY
            // = 180f mirrors the indicator horizontally, so the arc fills in the opposite
            // direction to the default.
            CircularProgressIndicator(
                progress = {
                    donePercentage / 100f
                },
                modifier = Modifier.size(24.dp).graphicsLayer(rotationY = 180f),
                color = AppTheme.colorScheme.contentColorFulAccent,
                strokeWidth = 4.dp,
                trackColor = AppTheme.colorScheme.coversSurfaceGHighest,
            )
        }
    }
}

/*
 * Renders a driver's level and priority screen in one of three modes, picked by a LevelEntryPoint:
 * a compact bottom-sheet view with the current energy bonus, or a full view with crystals, factor
 * lists and a description. The Voyager screen gets a Hilt view model, copies its constructor entry
 * point into the view model state, and starts its loads only from that state's value, so every
 * mode switch goes through SetLevelEntryPoint. LevelPriorityContent and its item composables draw
 * only what the responses in state hold, with shimmer boxes while the priority response is still
 * null. Errors arrive as side effects and open a dialog whose text comes from state.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import coil.compose.AsyncImage
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.core.presentation.component.shimmerEffect
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelInfoResponse
import com.zenvinia.mytaxidriver.priority.data.remote.response.LevelPriorityResponse
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.Back
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.GetLevelDetails
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.GetLevelPriority
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.SetLevelEntryPoint
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.SideEffect
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LevelPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.DETAILED_PRIORITY
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.HOME
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.PRIORITY_BOTTOM_SHEET
import com.zenvinia.mytaxidriver.priority.util.getBallPhrase
import com.zenvinia.mytaxidriver.priority.util.getEnergyPhrase

/**
 * Voyager screen whose only constructor input is the mode to open in; it defaults to HOME, and
 * callers pass PRIORITY_BOTTOM_SHEET or DETAILED_PRIORITY for the other modes.
 */
class LevelPriorityScreen(
    val levelEntryPoint: LevelEntryPoint = HOME
) : Screen {

    /**
     * Wires the view model to the UI. Intents go out through dispatch, state comes back through
     * uiStateFlow, and one-off errors come through sideEffect. The entry point held in state, not
     * the constructor value, decides both what is loaded and what is drawn.
     */
    @Composable
    override fun Content() {
        val viewModel = getViewModel<LevelPriorityViewModel>()
        val dispatch = viewModel::onEventDispatch
        val state = viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Dialog visibility is kept in the composable, not in the view model. Only the ShowError
        // side effect sets it, and only the dialog's own callbacks clear it.
        var showErrorDialog by remember { mutableStateOf(false) }

        // Keyed on Unit, so it runs when Content enters composition. It loads nothing by itself:
        // the load effect below reacts once this value lands in state.
        LaunchedEffect(Unit) {
            dispatch(SetLevelEntryPoint(levelEntryPoint))
        }

        // Re-runs each time the state's entry point changes. Opening as PRIORITY_BOTTOM_SHEET
        // loads priority only. Tapping Detailed then sets DETAILED_PRIORITY, which reloads
        // priority and also loads details. Going back to the sheet reloads priority again. While
        // the value is still null, nothing is requested.
        LaunchedEffect(state.value.levelEntryPoint) {
            when (state.value.levelEntryPoint) {
                HOME -> {
                    dispatch(GetLevelPriority)
                    dispatch(GetLevelDetails)
                }

                PRIORITY_BOTTOM_SHEET -> {
                    dispatch(GetLevelPriority)
                }

                DETAILED_PRIORITY -> {
                    dispatch(GetLevelPriority)
                    dispatch(GetLevelDetails)
                }

                null -> Unit
            }
        }

        // From the detailed view, back returns to the bottom sheet instead of leaving the screen
        val onBack: () -> Unit = {
            if (state.value.levelEntryPoint == DETAILED_PRIORITY) {
                dispatch(SetLevelEntryPoint(PRIORITY_BOTTOM_SHEET))
            } else {
                dispatch(Back)
            }
        }

        // System back and the top bar arrow share onBack. Both therefore return from the detailed
        // view to the sheet instead of leaving the screen.
        BackHandler(onBack = onBack)

        // Collects side effects only while the lifecycle is at least STARTED. repeatOnLifecycle
        // cancels the collector below STARTED and starts a new one on return.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect {
                    when (it) {
                        SideEffect.ShowError -> showErrorDialog = true
                    }
                }
            }
        }

        // The title is the same in every mode; only the content below it changes.
        val title = stringResource(id = R.string.level_priority)

        ScaffoldWithTopBar(title = title, onBackClick = onBack) {

            // Content is withheld until the entry point is set, which is what makes the !! below
            // hold. Until then, only the loading indicator and error dialog can show under the top
            // bar.
            if (state.value.levelEntryPoint != null) {

                LevelPriorityContent(
                    state.value.levelPriorityResponse,
                    state.value.levelInfoResponse,
                    state.value.levelEntryPoint!!,
                    onClick = {
                        dispatch(SetLevelEntryPoint(DETAILED_PRIORITY))
                    }
                )
            }

            // The loading overlay follows levelInfoLoading only. Priority loading is shown through
            // the shimmer placeholders inside the content instead.
            BaseLoading(isLoading = state.value.levelInfoLoading)

            // The message is picked in this order: a text message from state, then a string
            // resource id from state, then R.string.serviceError when both are null.
            BaseErrorDialog(
                isVisible = showErrorDialog,
                errorMessage = state.value.message ?: context.getString(
                    state.value.messageRes ?: R.string.serviceError
                ),
                onPositiveClick = { showErrorDialog = false },
                onDismiss = { showErrorDialog = false },
            )
        }
    }
}

/**
 * Stateless layout for all three modes, driven by levelEntryPoint. The bottom sheet shows the
 * energy header, the factor list and a Detailed button. The other modes show crystals, the factor
 * list, the description and the info list. A null priorityResponse means still loading and is
 * drawn as shimmer.
 */
@Composable
fun LevelPriorityContent(
    priorityResponse: LevelPriorityResponse? = null,
    infoResponse: LevelInfoResponse? = null,
    levelEntryPoint: LevelEntryPoint,
    onClick: () -> Unit = {}
) {
    // Read only for its primary locale, which picks the unit word next to the bonus number.
    val configuration = LocalConfiguration.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The energy header appears only in the bottom sheet; the other modes show the crystal
        // card in its place.
        if (levelEntryPoint == LevelEntryPoint.PRIORITY_BOTTOM_SHEET) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_energy_small_green),
                    contentDescription = "Icon priority",
                    modifier = Modifier.size(36.dp)
                )

                // An 84×24dp shimmer box stands in for the two-line bonus text until the priority
                // response arrives.
                if (priorityResponse == null) {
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
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        // The number is followed by a unit word. When the primary locale's
                        // language is "uz", the word is a fixed literal whatever the count.
                        // Otherwise getEnergyPhrase chooses it from the count. For example, a
                        // bonus of 5 under "uz" renders as "5 energiya".
                        Text(
                            "${priorityResponse.currentPriorityBonus} ${if (configuration.locales[0].language == "uz") "energiya" else getEnergyPhrase(priorityResponse.currentPriorityBonus)}",
                            color = AppTheme.colorScheme.contentPrimary,
                            style = AppTheme.typography.labelLarge.copy(
                                fontSize = 24.sp, fontWeight = FontWeight(700)
                            ),
                        )
                        // Both bounds go into a single formatted string resource as its two
                        // arguments, minimum first.
                        Text(
                            stringResource(
                                R.string.minimal_maksimal,
                                priorityResponse.minPriorityBonus,
                                priorityResponse.maxPriorityBonus
                            ),
                            color = AppTheme.colorScheme.coversContentSecondary,
                            style = AppTheme.typography.labelLarge.copy(
                                fontSize = 14.sp, fontWeight = FontWeight(400)
                            ),
                        )
                    }
                }
            }
        }

        // The crystal card has no placeholder: outside the bottom sheet, it simply appears once
        // the priority response loads.
        if (priorityResponse != null && levelEntryPoint != LevelEntryPoint.PRIORITY_BOTTOM_SHEET) {
            CrystalItem(priorityResponse.currentCrystals)
        }

        // One 113dp shimmer block stands for the whole factor list, and for the description in
        // full modes, while loading.
        if (priorityResponse == null) {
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
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp)
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Factors render in response order, with a divider between neighbours but none
                // after the last. With three factors, indexes 0 and 1 are followed by a divider
                // and index 2 is not. An empty list leaves the rounded column with no children.
                priorityResponse.factors.forEachIndexed { index, factor ->
                    LevelFactorItem(
                        factor.name,
                        factor.description,
                        factor.priorityBonus,
                        factor.logoType,
                        levelEntryPoint
                    )

                    if (index != priorityResponse.factors.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colorScheme.coversOutlineTertiary
                        )
                    }
                }
            }

            // The priority description is shown only in the full modes, directly under the factor
            // list.
            if (levelEntryPoint != LevelEntryPoint.PRIORITY_BOTTOM_SHEET) {
                Text(
                    priorityResponse.description,
                    modifier = Modifier.padding(horizontal = 4.dp),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.labelLarge.copy(
                        fontSize = 16.sp, fontWeight = FontWeight(400)
                    ),
                )
            }
        }

        // This column is drawn in full modes even before details load. With a null infoResponse or
        // null factors it has no children, and since the background is applied inside the padding,
        // nothing visible is painted.
        if (levelEntryPoint != LevelEntryPoint.PRIORITY_BOTTOM_SHEET) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = 16.dp)
                    .background(
                        color = AppTheme.colorScheme.coversSurfaceGLow,
                        shape = RoundedCornerShape(12.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The same divider rule as the priority factors: dividers go between items only.
                infoResponse?.factors?.forEachIndexed { index, factor ->
                    LevelInfoItem(
                        factor.name,
                        factor.description,
                        factor.priorityBonus
                    )

                    if (index != infoResponse.factors.lastIndex) {
                        HorizontalDivider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            color = AppTheme.colorScheme.coversOutlineTertiary
                        )
                    }
                }
            }
        }

        // In the bottom sheet, the button is placed after the content, and the weighted spacer
        // sits between them.
        if (levelEntryPoint == LevelEntryPoint.PRIORITY_BOTTOM_SHEET) {
            Spacer(Modifier.weight(1f))

            val detailedText = stringResource(R.string.detailed)
            // The button stays disabled until the priority response is loaded. Its click reaches
            // the screen, which switches state to DETAILED_PRIORITY, and that triggers the detail
            // load.
            PrimaryNextButton2(
                modifier = Modifier.padding(vertical = 16.dp),
                enabled = priorityResponse != null,
                text = detailedText,
                onClick = onClick,
            )
        }
    }
}

/**
 * A 56dp card showing the crystal count with a unit word and a caption from
 * R.string.crystal_next_month.
 */
@Composable
fun CrystalItem(crystals: Int) {
    // Read only for its primary locale, which selects the unit word after the count.
    val configuration = LocalConfiguration.current
    Box(
        modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxWidth()
            .height(56.dp)
            .background(
                color = AppTheme.colorScheme.coversSurfaceGLow,
                shape = RoundedCornerShape(10.dp)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The gradient has five evenly spaced stops: the tint at 15% alpha, then four transparent
        // stops. The tint therefore fades out over the first quarter of the card's width, and the
        // rest stays plain.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            AppTheme.colorScheme.customWidgetWithSurge.copy(alpha = 0.15f),
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent,
                            Color.Transparent
                        )
                    ),
                    shape = RoundedCornerShape(10.dp)
                )
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(R.drawable.ic_kristall),
                contentDescription = "Crystal icon"
            )

            Column(
                modifier = Modifier.padding(start = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // For an "uz" primary locale the unit is a fixed literal. Otherwise getBallPhrase
                // on the count picks the word, so 3 crystals under "uz" read "3 ball".
                Text(
                    "$crystals ${if (configuration.locales[0].language == "uz") "ball" else crystals.getBallPhrase()}",
                    color = AppTheme.colorScheme.customWidgetWithSurge,
                    style = AppTheme.typography.labelLarge.copy(
                        fontWeight = FontWeight(600)
                    ),
                )

                Text(
                    stringResource(R.string.crystal_next_month),
                    color = AppTheme.colorScheme.coversContentSecondary,
                    style = AppTheme.typography.labelLarge.copy(
                        fontSize = 14.sp, fontWeight = FontWeight(400)
                    ),
                )
            }
        }
    }
}

/**
 * Fallback drawables for factor logos. LevelFactorItem picks one at random when a logo cannot be
 * loaded, and the choice can be any of the five entries.
 */
private val levelIconList = listOf(
    R.drawable.ic_level_not_level,
    R.drawable.ic_level_noob,
    R.drawable.ic_level_expert,
    R.drawable.ic_level_professional,
    R.drawable.ic_level_new,
)

/**
 * One 56dp factor row. In HOME it shows the title with the description underneath. In the other
 * modes it shows the title with "+bonus" at the end of the row. Each row therefore carries either
 * the description or the bonus, never both.
 */
@Composable
fun LevelFactorItem(
    title: String,
    description: String,
    priorityBonus: Int,
    logoType: String,
    levelEntryPoint: LevelEntryPoint
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A random level icon is shown when the logo fails to load
        val errorIcon = remember(logoType) { levelIconList.random() }
        // logoType is passed straight to Coil as the request model. Because errorIcon is
        // remembered per logoType, the random fallback stays the same across recompositions and
        // changes only when the logo value changes. The 32dp image is clipped to a circle and
        // cropped to fill it.
        AsyncImage(
            model = logoType,
            contentDescription = "Level icon",
            error = painterResource(errorIcon),
            modifier = Modifier
                .size(32.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        // The weight lets the text column take all width left over after the icon. In non-HOME
        // modes, that pushes the bonus text to the row's end.
        Column(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight(600)
                ),
            )

            if (levelEntryPoint == LevelEntryPoint.HOME) {
                Text(
                    description,
                    color = AppTheme.colorScheme.coversContentSecondary,
                    style = AppTheme.typography.labelLarge.copy(
                        fontSize = 14.sp, fontWeight = FontWeight(400)
                    ),
                )
            }
        }
        if (levelEntryPoint != LevelEntryPoint.HOME) {
            Text(
                "+$priorityBonus",
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight(600)
                ),
            )
        }
    }
}

/**
 * An info row with the name and description stacked on the left, and on the right the bonus with a
 * unit word and a trailing symbol.
 */
@Composable
fun LevelInfoItem(
    name: String,
    description: String,
    priorityBonus: Int,
) {
    // Read only for its primary locale, which selects the unit word after the bonus.
    val configuration = LocalConfiguration.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                name,
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge.copy(
                    fontWeight = FontWeight(600)
                ),
            )

            Spacer(Modifier.height(4.dp))

            Text(
                description,
                color = AppTheme.colorScheme.coversContentSecondary,
                style = AppTheme.typography.labelLarge.copy(
                    fontSize = 14.sp, fontWeight = FontWeight(400)
                ),
            )
        }

        // The text column is weighted, so this fixed 6dp gap is what keeps a long description from
        // running into the bonus text.
        Spacer(Modifier.width(6.dp))

        // Under an "uz" primary locale the unit is a fixed literal; otherwise getBallPhrase
        // chooses it from the bonus. A bonus of 3 under "uz" renders as "+3 ball" followed by the
        // symbol.
        Text(
            "+$priorityBonus ${if (configuration.locales[0].language == "uz") "ball" else priorityBonus.getBallPhrase()} \uD83D\uDD25",
            color = AppTheme.colorScheme.contentPrimary
        )
    }
}

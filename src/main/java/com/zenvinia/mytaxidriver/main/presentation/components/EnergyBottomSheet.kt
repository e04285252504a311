/*
 * Shows a modal bottom sheet with the driver's current energy value in a coloured badge, a title,
 * an explanatory message and a button that leads to the energy history. EnergyBottomSheet reads
 * the energy value and its colour thresholds straight from CommonPrefModel each time it composes;
 * it keeps no state of its own beyond the sheet state. The history button is built by
 * EnergyHistoryButton, which forwards the caller's click lambda unchanged, and closing the sheet
 * is reported only through onDismiss.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.main.util.MAX_ENERGY
import com.zenvinia.mytaxidriver.main.util.MIN_ENERGY
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

/**
 * The sheet stays visible while this composable is in composition, so the caller must stop
 * composing it from onDismiss for a swipe or outside tap to close it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EnergyBottomSheet(
    onDismiss: () -> Unit,
    energyHistoryOnClick: () -> Unit,
) {
    // Remembered so the sheet's expansion state survives recomposition; it starts with default
    // settings.
    val bottomSheetState = rememberModalBottomSheetState()

    // The container is transparent and the window insets are zeroed so that only the inner rounded
    // Column paints a background, and the handle above it floats over the scrim.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = bottomSheetState,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() },
        contentWindowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) }
    ) {
        // Because contentWindowInsets is zero, navigationBarsPadding here is what keeps the
        // content above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .navigationBarsPadding(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A pill-shaped bar in the theme colour, drawn in addition to the default drag handle
            // supplied through dragHandle.
            Box(
                modifier = Modifier
                    .width(40.dp)
                    .height(4.dp)
                    .background(AppTheme.colorScheme.bottomSheetPrimary, CircleShape)
            )

            Spacer(modifier = Modifier.height(6.dp))

            // The visible card: only its top corners are rounded, so it joins the bottom edge of
            // the screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        color = AppTheme.colorScheme.backgroundPrimary,
                        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
                    .padding(horizontal = 16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                // The ranges are inclusive and overlap at the thresholds, and the first matching
                // branch wins. For example, if ENERGY_YELLOW were 30 and ENERGY_GREEN were 70, a
                // value of 30 would get the negative colour, 31 and 70 the warning colour, and 71
                // buttonPrimary2. Values outside MIN_ENERGY..MAX_ENERGY fall to else and get the
                // same colour as the top range.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .size(56.dp)
                        .background(
                            // Badge color follows the driver's current energy level
                            color = when (CommonPrefModel.DRIVER_ENERGY) {
                                in MIN_ENERGY..CommonPrefModel.ENERGY_YELLOW -> AppTheme.colorScheme.contentColorFulNegative
                                in CommonPrefModel.ENERGY_YELLOW..CommonPrefModel.ENERGY_GREEN -> AppTheme.colorScheme.contentColorfulWarning
                                in CommonPrefModel.ENERGY_GREEN..MAX_ENERGY -> AppTheme.colorScheme.buttonPrimary2
                                else -> AppTheme.colorScheme.buttonPrimary2
                            },
                            shape = RoundedCornerShape(12.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The raw energy number is shown without formatting or a unit.
                    Text(
                        text = CommonPrefModel.DRIVER_ENERGY.toString(),
                        style = TextStyle(
                            color = AppTheme.colorScheme.contentInverse,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = FontFamily(
                                Font(
                                    resId = R.font.lato_regular
                                )
                            )
                        )
                    )
                }

                Spacer(modifier = Modifier.height(24.dp))

                // The title and message come from string resources, so their wording changes with
                // the device locale.
                Text(
                    text = stringResource(R.string.energy_new_order),
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(
                            Font(
                                resId = R.font.lato_regular
                            )
                        )
                    )
                )

                Spacer(modifier = Modifier.height(12.dp))

                Text(
                    text = stringResource(R.string.tv_energy_user_message),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W400,
                        fontFamily = FontFamily(
                            Font(
                                resId = R.font.lato_regular
                            )
                        )
                    )
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The click is passed straight through, and this sheet does not dismiss itself
                // when the button is pressed.
                EnergyHistoryButton(
                    onClick = energyHistoryOnClick,
                    text = stringResource(R.string.energy_history_title)
                )

                // Bottom space inside the card, so the button does not touch the navigation bar
                // padding.
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * A full-width, 52 dp high button with no elevation, filled with coversSurfaceGBase.
 */
@Composable
fun EnergyHistoryButton(onClick: () -> Unit, text: String) {
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.coversSurfaceGBase),
        elevation = null,
    ) {
        // Uses the theme's labelLarge style but overrides its colour with contentPrimary, so the
        // label stays readable on the button fill.
        Text(text = text, style = AppTheme.typography.labelLarge.copy(color = AppTheme.colorScheme.contentPrimary))
    }
}

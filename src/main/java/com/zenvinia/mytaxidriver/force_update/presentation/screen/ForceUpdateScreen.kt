/*
 * Renders the app-update prompt as a bottom sheet whose form depends on a nullable flag.
 * ForceUpdateScreen picks one of two layouts that share the same icon tile, title and body text
 * and differ only in their sheet wrapper and buttons. The update button always invokes
 * updateClick. The close callback is wired only into the optional layout. No state is kept here:
 * the caller owns the flag and decides what each callback does, so recomposing with a new flag
 * switches the layout.
 */
package com.zenvinia.mytaxidriver.force_update.presentation.screen

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheet
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheetWithoutStripe

/**
 * Chooses the layout from isForceUpdate and forwards button taps to the two lambdas. closeClick is
 * reachable only when the flag is not true, so in forced mode nothing in this sheet calls it.
 */
@Composable
fun ForceUpdateScreen(
    closeClick: () -> Unit,
    updateClick: () -> Unit,
    isForceUpdate: Boolean?
) {
    // Only an explicit true selects the forced layout; false and null both fall to the else
    // branch. For example, passing null shows the two-button sheet with a close option.
    if (isForceUpdate == true) {
        // The forced branch uses BaseBottomSheetWithoutStripe, while the else branch uses
        // BaseBottomSheet; everything inside the Column below matches the else branch except the
        // button Row.
        BaseBottomSheetWithoutStripe {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Draws a 72dp rounded tile filled with the accent colour at 10% alpha, so it
                // reads as a faint backdrop for the icon tinted with the same colour at full
                // strength.
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .background(
                            AppTheme.colorScheme.contentColorFulAccent.copy(
                                alpha = 0.1f
                            ),
                            RoundedCornerShape(16.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Padding is applied before size, so the size request is bounded by the 72dp
                    // tile minus 8dp on each side. The icon therefore draws at about 56dp,
                    // centred, rather than at 72dp.
                    Image(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(72.dp),
                        painter = painterResource(R.drawable.ic_update),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulAccent)
                    )
                }

                // The 24dp, 16dp and 24dp spacers fix the vertical rhythm between tile, title,
                // body and buttons; the else branch repeats the same values, so a change to one
                // should be mirrored in the other.
                HeightSpacer(24.dp)
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.update),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )

                HeightSpacer(16.dp)
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.updateText),
                    color = AppTheme.colorScheme.contentSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall
                )
                HeightSpacer(24.dp)
                // Holds a single weighted button here. It expands to the Row's available width, so
                // the update action spans the sheet.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // The only action in forced mode, so the update callback is the sole way out
                    // of this layout.
                    Button(
                        onClick = updateClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.buttonPrimary2)
                    ) {
                        Text(
                            text = stringResource(R.string.uppdate_app),
                            style = AppTheme.typography.bodyMedium,
                            color = AppTheme.colorScheme.contentPrimary
                        )
                    }

                }
            }
        }
    } else {
        // Layout for false or null, where the user may either close the sheet or update.
        BaseBottomSheet {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(72.dp)
                        .background(
                            AppTheme.colorScheme.contentColorFulAccent.copy(
                                alpha = 0.1f
                            ),
                            RoundedCornerShape(16.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        modifier = Modifier
                            .padding(8.dp)
                            .size(72.dp),
                        painter = painterResource(R.drawable.ic_update),
                        contentDescription = null,
                        colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulAccent)
                    )
                }

                HeightSpacer(24.dp)
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.update),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )

                HeightSpacer(16.dp)
                Text(
                    modifier = Modifier,
                    text = stringResource(R.string.updateText),
                    color = AppTheme.colorScheme.contentSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodySmall
                )
                HeightSpacer(24.dp)
                Row(
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    // The close button uses the secondary button colour so it stays visually below
                    // the primary update button beside it. Its label comes from
                    // R.string.mistake_to_log_out.
                    Button(
                        onClick = closeClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.buttonSecondaryDefault)
                    ) {
                        Text(
                            text = stringResource(R.string.mistake_to_log_out),
                            style = AppTheme.typography.bodyMedium,
                            color = AppTheme.colorScheme.contentPrimary
                        )
                    }

                    // Both buttons carry weight(1f) and are separated by a 12dp gap, so they split
                    // the remaining width equally. In a 360dp row, each button gets (360 - 12) / 2
                    // = 174dp.
                    Button(
                        onClick = updateClick,
                        modifier = Modifier
                            .weight(1f)
                            .height(56.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colorScheme.buttonPrimary2)
                    ) {
                        Text(
                            text = stringResource(R.string.uppdate_app),
                            style = AppTheme.typography.bodyMedium,
                            color = AppTheme.colorScheme.contentPrimary
                        )
                    }
                }
            }
        }
    }
}


/**
 * Declares two previews that differ only in uiMode, one with night mode on and one with night mode
 * off, each showing the system UI and a background.
 */
@Composable
@Preview(name = "Dark", showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light", showSystemUi = true, showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
fun ForceUpdateScreenPreview() {
    DriverAppTheme { }
}

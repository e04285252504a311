/*
 * Builds a bottom-sheet panel that tells the driver about location requirements: a titled warning
 * header, a rounded card with explanatory text, and a confirm button. LocationInformationContent
 * stacks BottomSheetTitle, BottomSheetBody and the button in a centred column. It passes the
 * button click straight to the caller's onConfirmation callback. No state is kept; colours and
 * shapes are read from AppTheme on each recomposition, and the preview renders the panel in light
 * and dark themes.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2

@Composable
fun LocationInformationContent(
    modifier: Modifier = Modifier,
    onConfirmation: () -> Unit
) {
    // Clip comes before background, so the fill takes the top-cornered shape. The 16dp padding is
    // applied before navigationBarsPadding, so content clears the system navigation bar as well as
    // the inset.
    Column(
        modifier = modifier
            .clip(AppTheme.shape.topCornered)
            .background(AppTheme.colorScheme.backgroundBottomSheetDefault)
            .padding(16.dp)
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        BottomSheetTitle(titleRes = R.string.location_permission_title)
        // Unlike the title, the body text is a literal rather than a string resource. It states
        // that the off-line status can be set only within 300 metres of the current rank's centre.
        BottomSheetBody(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp),
            content = {
                Text(
                    text = "Изменить статус на \"Снят с линии\" можно будет только если вы находитесь на расстоянии 300 метров или менее от центра ранга, на котором находитесь.",
                    color = AppTheme.colorScheme.contentPrimary,
                    style = TextStyle(
                        fontFamily = FontFamily(Font(R.font.lato_semibold)),
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 18.sp,
                    )
                )
            }
        )
        // enabled is fixed to true, so the button is usable at once. Pressing it only calls
        // onConfirmation, so closing the sheet is up to the caller.
        PrimaryNextButton2(
            enabled = true,
            text = stringResource(R.string.next),
            onClick = onConfirmation
        )
    }
}

/**
 * The caller's modifier is applied before fillMaxWidth, clip and background. Spacing such as the
 * 16/20dp vertical padding passed above therefore lies outside the tinted card, while the
 * 12dp/16dp padding lies inside it.
 */
@Composable
fun BottomSheetBody(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(AppTheme.shape.secondaryContainer)
            .background(AppTheme.colorScheme.surfaceSecondary)
            .padding(horizontal = 12.dp, vertical = 16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        content.invoke()
    }
}

/**
 * The same titleRes string is used twice: as the icon's content description and as the visible
 * text beside it, 8dp apart.
 */
@Composable
fun BottomSheetTitle(@StringRes titleRes: Int) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_attention),
            contentDescription = stringResource(titleRes),
            tint = AppTheme.colorScheme.contentColorFulAccent
        )
        Text(
            text = stringResource(titleRes),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.lato_semibold))
            ),

            )
    }
}

@PreviewLightDark
@Composable
private fun InfoBottomSheetPr() {
    DriverAppPreviewTheme {
        // The trailing lambda is onConfirmation and is left empty, so the preview's button does
        // nothing.
        LocationInformationContent {

        }

    }
}

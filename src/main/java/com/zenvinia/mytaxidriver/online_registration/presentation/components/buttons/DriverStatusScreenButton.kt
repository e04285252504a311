/*
 * Renders a full-width, 56 dp tall button with 16 dp rounded corners, plus a light/dark preview. A
 * DriverStatusScreenButtonType value picks the theme colours for both the container and the label.
 * The type is checked in two separate when expressions, one for the container colour and one
 * inside the label style. Each must be exhaustive, so a new enum constant needs a branch in both.
 * Clicks go straight to the caller's onClick.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

@Composable
fun DriverStatusScreenButton(
    modifier: Modifier = Modifier,
    type: DriverStatusScreenButtonType = DriverStatusScreenButtonType.LOGIN,
    text: String = "",
    onClick: () -> Unit
) {

    // The family registers only the regular Lato file, so the W700 weight requested below is
    // matched against that single face; it is rebuilt on every recomposition.
    val fontFamily = FontFamily(Font(R.font.lato_regular))

    // Only containerColor is overridden here; the label colour is set on the Text itself, so the
    // default content colour from ButtonDefaults is not what the text shows.
    val buttonColors = when (type) {
        DriverStatusScreenButtonType.LOGIN -> ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.buttonPrimary,
        )

        DriverStatusScreenButtonType.GO_TO_OFFICE -> ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.buttonSecondaryDefault,
        )
    }

    Button(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp),
        colors = buttonColors
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = when (type) {
                    // LOGIN puts immutableDark text on buttonPrimary, while GO_TO_OFFICE below
                    // uses contentPrimary on buttonSecondaryDefault.
                    DriverStatusScreenButtonType.LOGIN -> AppTheme.colorScheme.immutableDark
                    DriverStatusScreenButtonType.GO_TO_OFFICE -> AppTheme.colorScheme.contentPrimary
                },
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontFamily = fontFamily
            )
        )
    }
}

@PreviewLightDark
@Composable
fun DriverStatusScreenButtonPreview() {
    DriverAppPreviewTheme {
        // Only the LOGIN variant is previewed; GO_TO_OFFICE colours are not shown here.
        DriverStatusScreenButton(
            type = DriverStatusScreenButtonType.LOGIN,
            text = "Loginuz",
            onClick = {}
        )
    }
}

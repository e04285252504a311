/*
 * Draws a full-width button with rounded corners for the photo control screens. It shows bold text
 * and passes taps to the caller's onClick. Its colours come from AppTheme, with separate colour
 * pairs for the enabled and disabled states.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * The button starts disabled unless the caller passes enabled = true, and its label is empty
 * unless text is given. onClick has no default, so every call site must supply one.
 */
@Composable
fun PhotoControlNextButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    text: String = "",
    onClick: () -> Unit,
) {
    // fillMaxWidth is chained onto the caller's modifier, so the button always spans its parent's
    // width. The padding gives no horizontal inset and 17 dp above and below the label.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = RoundedCornerShape(12.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colorScheme.buttonPrimary2,
            contentColor = AppTheme.colorScheme.immutableDark,
            disabledContainerColor = AppTheme.colorScheme.coversSurfaceGLow,
            disabledContentColor = AppTheme.colorScheme.coversContentTertiary,
        ),
        contentPadding = PaddingValues(
            vertical = 17.dp,
            horizontal = 0.dp,
        ),
    ) {
        // The font family is built from the bundled bold font resource inside the content lambda,
        // so it is created again each time this content recomposes.
        val font = FontFamily(Font(R.font.lato_bold))
        Text(
            text = text,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W700,
                fontFamily = font,
            ),
        )
    }
}

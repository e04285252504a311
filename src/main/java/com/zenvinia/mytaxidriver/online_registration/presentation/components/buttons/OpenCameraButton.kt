/*
 * Draws a full-width, 56 dp outlined button that shows a camera icon and a label side by side,
 * centred, plus a light/dark preview. The fill is the theme's backgroundPrimary. The border, icon
 * tint and text all use contentColorFulAccent. Every parameter has a default, so the button can be
 * placed with no arguments, though it then shows an empty label and the default onClick does
 * nothing.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

@Composable
fun OpenCameraButton(
    modifier: Modifier = Modifier,
    text: String = "",
    onClick: () -> Unit = {},
) {
    val fontFamily = FontFamily(Font(R.font.lato_regular))
    // contentColor is set, yet the icon tint and text colour below repeat the same accent
    // explicitly, so changing only this value would not recolour them.
    val buttonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colorScheme.backgroundPrimary,
        contentColor = AppTheme.colorScheme.contentColorFulAccent,
    )

    // The border reuses the 16 dp corner shape of the button, so the 1.75 dp outline traces the
    // rounded fill; changing the radius in only one place would make outline and fill corners
    // disagree.
    Button(
        onClick = onClick,
        shape = RoundedCornerShape(16.dp),
        modifier = modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                width = 1.75.dp,
                color = AppTheme.colorScheme.contentColorFulAccent,
                shape = RoundedCornerShape(16.dp)
            ),
        colors = buttonColors
    ) {
        // The Row fills the button's content width and centres its children horizontally, so icon
        // and label stay together as one centred group.
        Row (
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ){
            // The tint repaints the drawable in the accent colour whatever colours the vector file
            // holds.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_camera),
                contentDescription = "Right arrow",
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentColorFulAccent)
            )
            // An 8 dp gap separates the icon from the label.
            WidthSpacer(width = 8.dp)
            Text(
                text = text,
                style = TextStyle(
                    color = AppTheme.colorScheme.contentColorFulAccent,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = fontFamily
                )
            )
        }
    }
}

@PreviewLightDark
@Composable
fun OpenCameraButtonPreview() {
    DriverAppPreviewTheme {
       OpenCameraButton(
           text = "Open Camera",
           onClick = {}
       )
    }
}

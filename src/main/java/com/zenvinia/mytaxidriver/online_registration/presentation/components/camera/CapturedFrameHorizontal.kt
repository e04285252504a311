/*
 * Shows the controls for a photo that has just been taken, laid out for a phone held sideways: a
 * close button at the top right calls onClickRetake, and a pill-shaped button near the bottom
 * calls onConfirmPhoto. Both callbacks default to empty lambdas, so the screen renders without any
 * wiring, as the preview relies on. A weighted spacer splits the full-screen column, pushing the
 * confirm button down to the bottom.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme

@Composable
fun CapturedFrameHorizontal(
    onClickRetake: () -> Unit = {},
    onConfirmPhoto: () -> Unit = {}
) {
    // systemBarsPadding keeps both buttons clear of the status and navigation bars.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HeightSpacer(24.dp)
        // Arrangement.End puts the close button at the right edge, and the trailing WidthSpacer
        // keeps it 24 dp in from that edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(
                onClick = onClickRetake,
                modifier = Modifier
                    .size(46.dp)
                    .background(Color.White, CircleShape),
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            WidthSpacer(24.dp)
        }
        // weight(1f) takes all the vertical space that is left, so the confirm button always sits
        // 48 dp above the bottom padding, whatever the screen height.
        Spacer(modifier = Modifier.weight(1f))
        // rotate(90f) turns only the drawing, not the layout. The box is still measured unrotated,
        // at 56 dp high and the text width plus 32 dp. clip with CircleShape on this non-square
        // box rounds the ends into a pill.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .rotate(90f)
                .clip(CircleShape)
                .height(56.dp)
                .background(Color.White, CircleShape)
                .clickable(onClick = onConfirmPhoto),
        ) {
            val latoFontFamily = FontFamily(Font(R.font.lato_regular))
            val latoTextStyle = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = latoFontFamily,
                textAlign = TextAlign.Center,
            )
            // The horizontal padding of 16 dp on each side sets the pill's width beyond the text.
            // The fixed 56 dp height on the Box sets its height.
            Text(
                text = stringResource(R.string.on_done),
                style = latoTextStyle,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 0.dp)
            )
        }
        HeightSpacer(48.dp)
    }
}

/**
 * Wraps the default, no-op overlay in DriverAppPreviewTheme so the preview gets the app's theme.
 */
@Preview
@Composable
fun CapturedFramePreview() {
    DriverAppPreviewTheme {
        CapturedFrameHorizontal()
    }
}

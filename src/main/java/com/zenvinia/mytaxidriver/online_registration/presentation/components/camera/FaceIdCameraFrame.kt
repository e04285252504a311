/*
 * Draws a full-screen face-verification frame: a cropped frame image fills the screen, and a
 * column of controls is stacked over it. The column holds a top bar with a back button and a
 * centred title, a flexible gap, a suggestion text and a circular capture button near the bottom.
 * The composable keeps no state of its own and only forwards taps to the two callbacks its caller
 * passes in.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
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

/**
 * Both callbacks default to empty lambdas, so a caller such as the preview can show the layout
 * with no wiring, and taps then do nothing.
 */
@Composable
fun FaceIdCameraFrame(
    onBackClick: () -> Unit = {},
    onCaptureClick: () -> Unit = {},
) {
    // Box children are drawn in order, so the frame image comes first and the controls column sits
    // on top of it. The system bars padding keeps both clear of the status and navigation bars.
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding(),
    ) {
        // Crop scales the image to cover the whole box and keeps its aspect ratio, so edges are
        // cut off on screens whose shape differs from the drawable.
        Image(
            painter = painterResource(R.drawable.face_id_camera_frame),
            contentDescription = "Camera frame",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {


            HeightSpacer(16.dp)

            // The Row and the Text are both children of this centred Box, so they overlap. The Row
            // fills the width and places the back button at the start, while the title is centred
            // across the full width, not in the space after the button.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    WidthSpacer(24.dp)

                    // The white circle comes from the background modifier, drawn behind the 46 dp
                    // icon button. The icon's 2 dp start padding shifts the arrow slightly right
                    // inside that circle.
                    IconButton(
                        onClick = onBackClick,
                        modifier = Modifier
                            .size(46.dp)
                            .background(Color.White, CircleShape),
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.ic_arrow_back_green),
                                contentDescription = "CloseButton",
                                modifier = Modifier.padding(start = 2.dp),
                            )
                        },
                    )
                }
                Text(
                    text = stringResource(R.string.verify_driver_title),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(600),
                        color = Color.White,
                    )
                )
            }
            // The weight takes all the height the other children leave over, which pushes the
            // suggestion text and capture button to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = stringResource(R.string.verify_driver_suggest),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight(500),
                        color = Color(0xFFFFFFFF),
                        fontFamily = FontFamily(Font(R.font.lato_regular))
                    ),
                    textAlign = TextAlign.Center
                )
            }

            // This gives a fixed 80 dp gap between the suggestion text and the capture button,
            // whatever the screen height.
            Spacer(modifier = Modifier.size(80.dp))

            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Clip comes before clickable, so the tap target and its ripple stay inside the 76
                // dp circle. The 6 dp white border is drawn over the edge of the green fill.
                Box(
                    modifier = Modifier
                        .size(76.dp)
                        .clip(CircleShape)
                        .background(Color(0xFF80ED99), CircleShape)
                        .border(6.dp, Color(0xffFFFFFF), CircleShape)
                        .clickable { onCaptureClick() }
                )
            }

            // This keeps the capture button 24 dp above the bottom inset.
            HeightSpacer(24.dp)
        }
    }
}


/* ---------------------------------------------------------

PREVIEW

---------------------------------------------------------*/
@Preview(widthDp = 393, heightDp = 754)
@Composable
private fun FacePreview() {
    // The preview theme wraps the frame so that theme values resolve when it is shown outside the
    // app, sized to the 393 by 754 dp preview.
    DriverAppPreviewTheme {
        FaceIdCameraFrame()
    }
}

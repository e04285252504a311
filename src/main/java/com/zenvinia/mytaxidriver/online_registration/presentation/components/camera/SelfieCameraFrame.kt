/*
 * Draws the selfie capture overlay: the face frame image always covers the screen, and taps on
 * back and on the shutter are passed to the caller. Unlike CameraFrameVertical, it has no torch,
 * no title set by the caller and no switch to hide the frame.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R

/**
 * Face frame for the driver's selfie, with a back button, the title and the shutter.
 */
@Composable
fun SelfieCameraFrame(
    onClose: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
) {
    // Children stack in order, so the frame image lies under the controls, and both stay inside
    // the system bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        // Crop fills the whole box while keeping the image's aspect, so edges may be cut on
        // screens of other shapes.
        Image(
            painter = painterResource(R.drawable.face_id_camera_frame),
            contentDescription = "Camera frame",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            // A Box, not a Row, so the title centres on the full width while the button is aligned
            // to the start on its own; the two are laid out independently.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterStart).size(46.dp).background(Color.White, CircleShape),
                ) {
                    // Uses a green arrow drawable, unlike the plain arrow in CameraFrameVertical.
                    Icon(painter = painterResource(R.drawable.ic_arrow_back_green), contentDescription = "CloseButton")
                }
                // FontWeight(600) is the same weight as the W600 used in the other camera frames.
                Text(
                    text = stringResource(R.string.selfi),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        fontWeight = FontWeight(600),
                        color = Color.White,
                    )
                )
            }
            // Pushes the shutter to the bottom of the Column.
            Spacer(modifier = Modifier.weight(1f))
            // The shutter is drawn exactly as in CameraFrameVertical: a clipped 76dp circle with a
            // white 6dp border.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(76.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF80ED99), CircleShape)
                    .border(6.dp, Color.White, CircleShape)
                    .clickable(onClick = onTakePhoto)
            )
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

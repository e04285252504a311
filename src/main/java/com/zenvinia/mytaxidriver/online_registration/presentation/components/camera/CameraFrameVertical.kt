/*
 * Draws the portrait camera overlay and reports taps upward; it holds no camera itself. Its only
 * state is flashOn, which is kept here and announced through onFlashStateChange, so the caller
 * drives the torch. With showControllerButtons false, the frame image and the torch button drop
 * out, and a spacer of the same size keeps the layout of the top row.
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R

/**
 * Full-screen overlay for a portrait capture: back button, title and, with showControllerButtons,
 * the frame image and a torch toggle; the shutter at the bottom.
 */
@Composable
fun CameraFrameVertical(
    frameDescription: String = "",
    frameImagePainter: Painter = painterResource(id = R.drawable.docs_camera_frame),
    onClose: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    onFlashStateChange: (Boolean) -> Unit = {},
    showControllerButtons: Boolean = true,
) {
    // Starts false whenever this enters composition and is not read from the caller; changes leave
    // only through onFlashStateChange.
    var flashOn by remember { mutableStateOf(false) }
    // Children stack in order, so the frame image is drawn beneath the Column of controls;
    // systemBarsPadding keeps both clear of the status and navigation bars.
    Box(modifier = Modifier.fillMaxSize().systemBarsPadding()) {
        if (showControllerButtons) {
            // Crop scales the frame to cover the whole box while keeping its aspect, cutting off
            // whatever overflows.
            Image(
                painter = frameImagePainter,
                contentDescription = "Camera frame",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
            // SpaceBetween with 46dp items of equal size at both ends puts the title in the middle
            // of the row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(
                    modifier = Modifier.size(46.dp).background(Color.White, CircleShape),
                    onClick = onClose,
                ) {
                    Icon(painter = painterResource(id = R.drawable.ic_arrow_back), contentDescription = "")
                }
                Text(
                    text = frameDescription,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.W600,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                        color = Color.White
                    )
                )
                if (showControllerButtons) {
                    // The state flips before the callback runs, so the first tap reports true.
                    IconButton(
                        modifier = Modifier.size(46.dp).background(Color.White, CircleShape),
                        onClick = {
                            flashOn = !flashOn
                            onFlashStateChange(flashOn)
                        },
                    ) {
                        // The icon follows the local state, not any torch state the caller holds.
                        Icon(
                            painter = painterResource(id = if (flashOn) R.drawable.ic_flash_on else R.drawable.ic_flash_off),
                            contentDescription = "Flash"
                        )
                    }
                } else {
                    // Same size as the torch button, so the title stays centred when the button is
                    // hidden.
                    Spacer(modifier = Modifier.size(46.dp))
                }
            }
            // Takes all the spare height, which pushes the shutter to the bottom.
            Spacer(modifier = Modifier.weight(1f))
            // Shutter as a 76dp circle; clip comes before clickable, so the press ripple stays
            // inside the circle.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .size(76.dp)
                    .clip(CircleShape)
                    .background(Color(0xFF80ED99), CircleShape)
                    .border(6.dp, Color.White, CircleShape)
                    .clickable(onClick = onTakePhoto)
            )
            // Together with the Column's 24dp padding, this puts the shutter 48dp above the bottom
            // inset.
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

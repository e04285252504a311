/*
 * Draws a full-screen landscape camera overlay with an optional frame image, a back button at the
 * top right, a rotated caption on the right and a round shutter button at the bottom centre. The
 * caller supplies the caption, the frame painter and the callbacks. The composable keeps no state,
 * so each recomposition rebuilds the layout from its parameters. A Box stacks the frame image
 * under a Column, so the controls draw on top of the image.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.util.extension.clickableOnce

/**
 * Every parameter has a default, so the preview can pass only the values it changes; the painter
 * default calls painterResource, so it is resolved during composition.
 */
@Composable
fun CameraFrameHorizontal(
    frameDescription: String = "",
    frameImagePainter:Painter = painterResource(id = R.drawable.car_front_back_camera_frame),
    onClose: () -> Unit = {},
    onTakePhoto: () -> Unit = {},
    showControllerButtons: Boolean = true,
    onFlashStateChange: (Boolean) -> Unit = {},
) {
    // Box draws its children in declaration order, which places the image below the control
    // column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The frame image is shown only when showControllerButtons is true, while the buttons and
        // caption below are composed whatever this flag is.
        if (showControllerButtons) {
            // Crop scales the image to cover the whole box and keeps its aspect ratio, so edges
            // may be cut off on screens with a different ratio.
            Image(
                painter = frameImagePainter,
                contentDescription = "Camera frame",
                modifier = Modifier
                    .fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeightSpacer(24.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {

                // The white circle is drawn by background behind the icon, and a tap passes
                // straight to onClose.
                IconButton(
                    modifier = Modifier
                        .size(46.dp)
                        .background(
                            color = Color.White,
                            shape = CircleShape,
                        ),
                    onClick = onClose,
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_arrow_back),
                            contentDescription = "",
                        )
                    },
                )
                WidthSpacer(24.dp)
            }
            // Both weight(1f) spacers share the leftover height equally, so the caption row sits
            // midway between the top block (24dp plus the 46dp button, 70dp) and the bottom block
            // (the 76dp shutter plus 24dp, 100dp), not at the exact screen centre.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                // The font family and text style are rebuilt on every recomposition of this row
                // because they are not remembered.
                val fontFamily = FontFamily(
                    Font(R.font.lato_regular)
                )
                val textStyle = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = fontFamily,
                    color = Color.White
                )
                // rotate(90f) turns the drawing clockwise about the element's centre without
                // changing its measured size, and it comes before verticalText in the chain.
                Text(
                    modifier = Modifier
                        .rotate(90f)
                        .verticalText(),
                    text = frameDescription,
                    style = textStyle
                )
                // The trailing 24dp spacer gives the caption the same right inset as the back
                // button row.
                WidthSpacer(24.dp)

            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {

                // The 76dp circle is filled light green and ringed with a 6dp white border, and
                // tapping it calls onTakePhoto through clickableOnce. Because clip comes first,
                // drawing by the modifiers after it is confined to the circle.
                Box(
                    modifier = Modifier
                        .size(76.dp)
                        .clip(CircleShape)
                        .background(
                            shape = CircleShape,
                            color = Color(0xFF80ED99),
                        )
                        .border(
                            width = 6.dp,
                            color = Color.White,
                            shape = CircleShape,
                        )
                        .clickableOnce(onTakePhoto)
                )
            }
            // Keeps a 24dp gap between the shutter and the bottom edge.
            HeightSpacer(24.dp)
        }
    }
}

@Preview()
@Composable
fun CameraFrontPreview(){
    // showControllerButtons is false here, so the preview hides the frame image but still shows
    // the buttons and caption.
    CameraFrameHorizontal(
        frameDescription = "Mashina yon tomoni",
        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
        showControllerButtons = false
    )
}

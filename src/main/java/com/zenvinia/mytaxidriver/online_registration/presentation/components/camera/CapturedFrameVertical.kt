/*
 * Draws only the two controls for reviewing a captured portrait photo, with no image of its own,
 * and passes each tap to the caller, which decides what retake and confirm do.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R

/**
 * Review overlay for a portrait photo: close (retake) at the top, done at the bottom.
 */
@Composable
fun CapturedFrameVertical(
    onClickRetake: () -> Unit = {},
    onConfirmPhoto: () -> Unit = {}
) {
    // systemBarsPadding is applied before the 24dp padding, so the margin is measured from inside
    // the system bars.
    Column(modifier = Modifier.fillMaxSize().systemBarsPadding().padding(24.dp)) {
        // A Column aligns its children to the start by default, so this button sits in the
        // top-start corner.
        IconButton(
            onClick = onClickRetake,
            modifier = Modifier.size(46.dp).background(Color.White, CircleShape),
        ) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
        // Fills the spare height, which pushes the done button down to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Only the height is fixed; the width wraps the text plus its 16dp side padding, so the
        // pill grows with the length of the on_done string.
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .clip(CircleShape)
                .height(56.dp)
                .background(Color.White, CircleShape)
                .clickable(onClick = onConfirmPhoto),
        ) {
            // contentAlignment centres the text vertically in the 56dp box.
            Text(
                text = stringResource(R.string.on_done),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Keeps the done button 24dp above the Column's own bottom padding.
        Spacer(modifier = Modifier.height(24.dp))
    }
}

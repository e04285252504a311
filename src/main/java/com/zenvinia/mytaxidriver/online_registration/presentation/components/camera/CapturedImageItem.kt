/*
 * Draws one fixed-height row (56dp) for a captured photo: a thumbnail on the left, a title, and a
 * control pushed to the right end. The single isLoading flag switches both ends of the row
 * together. While loading, the thumbnail becomes a shimmer box and the control becomes a spinner.
 * Otherwise the thumbnail shows the image at imageUrl and the control is a close icon that calls
 * onClear.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.WidthSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.baseShimmer
import java.io.File

/**
 * Every parameter has a default, so the item can be built with no arguments, as the preview does;
 * onClear does nothing by default.
 */
@Composable
fun CapturedImageItem(
    title: String = "",
    imageUrl: String = "",
    onClear: () -> Unit = {},
    isLoading: Boolean = false,
    file: File? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(AppTheme.colorScheme.backgroundSecondary, RoundedCornerShape(16.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The shimmer box uses the same 64x36dp size and 8dp corner clip as the image, so the
        // title does not shift when loading ends. While imageUrl loads, the placeholder is a
        // painter for the local file's Uri; when file is null, the let yields null instead.
        if (isLoading) {
            // Show shimmer while loading
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .baseShimmer()
            )
        } else {
            // Show the actual image, with the local file as placeholder
            AsyncImage(
                model = imageUrl,
                contentDescription = "Captured photo",
                modifier = Modifier
                    .width(64.dp)
                    .height(36.dp)
                    .clip(RoundedCornerShape(8.dp)),
                placeholder = rememberAsyncImagePainter(file?.let { Uri.fromFile(it) }),
                contentScale = ContentScale.Crop
            )
        }

        // Keeps a fixed 8dp gap between the thumbnail and the title.
        WidthSpacer(8.dp)

        Text(
            text = title,
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            ),
        )

        // Weight 1f makes this spacer take all leftover width, which pushes the spinner or close
        // icon to the right edge.
        Spacer(Modifier.weight(1f))

        // The loading flag is checked again so the right end matches the thumbnail state. While
        // loading, no clickable icon is drawn, so onClear cannot fire. Otherwise the icon is 24dp
        // with 3dp padding applied before clickable, so the tappable area is the inner 18dp.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = AppTheme.colorScheme.contentColorFulAccent,
                strokeWidth = 2.dp,
                strokeCap = StrokeCap.Round
            )
        } else {
            // Show clear button
            Image(
                painter = painterResource(R.drawable.ic_close_normal),
                contentDescription = "Clear image button",
                modifier = Modifier
                    .size(24.dp)
                    .padding(3.dp)
                    .clickable(onClick = onClear),
                colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentSecondary)
            )
        }
    }
}

@PreviewLightDark()
@Composable
fun CapturedItemPreview() {
    // Calls the item with all defaults: empty title and URL, no file, and not loading, so the
    // close icon is shown.
    DriverAppPreviewTheme {
        CapturedImageItem()
    }
}

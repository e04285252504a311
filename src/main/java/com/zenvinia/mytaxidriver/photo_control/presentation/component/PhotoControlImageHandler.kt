/*
 * Renders one tappable card for a photo slot, showing a camera prompt, a loading spinner or the
 * captured image with an upload badge. PhotoControlImageHandler reads ImageHandlerState: whether
 * imageFile is null decides the colors, the tap action and the body, while isLoading and
 * uploadStatus refine what is drawn. Taps are passed out through callbacks, so the card only shows
 * whatever state the caller passes in. ImageHandlerInitial, ImageHandlerLoading and
 * ImageHandlerWithImage are the bodies it picks between.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import com.zenvinia.mytaxidriver.photo_control.domain.model.isUploadError
import com.zenvinia.mytaxidriver.photo_control.domain.model.isUploadSuccess

/**
 * Shows the card for one slot; enabled only controls whether taps are delivered, because the
 * disabled colors below match the enabled ones.
 */
@Composable
fun PhotoControlImageHandler(
    modifier: Modifier = Modifier,
    state: ImageHandlerState,
    onOpenCameraClicked: (CameraType, String) -> Unit,
    onEditImage: () -> Unit,
    enabled: Boolean,
    reUpload: () -> Unit,
) {
    // Both colors depend only on imageFile: an empty slot uses the accent color and a faint accent
    // fill, and a slot with a photo switches to the cover colors.
    val contentColor = if (state.imageFile == null) {
        AppTheme.colorScheme.contentColorFulAccent
    } else {
        AppTheme.colorScheme.coversSurfaceGBase
    }

    val containerColor = if (state.imageFile == null) {
        AppTheme.colorScheme.contentColorFulAccent.copy(alpha = 0.1f)
    } else {
        AppTheme.colorScheme.coversContentSecondary
    }

    // The disabled colors are the same as the enabled ones, so a card with enabled set to false
    // looks unchanged and only stops reacting to taps.
    val colors = CardDefaults.cardColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = containerColor,
        disabledContentColor = contentColor,
    )
    val shape = AppTheme.shape.secondaryContainer
    Card(
        onClick = {
            if (state.imageFile == null) {
                onOpenCameraClicked(state.cameraType, state.name)
            } else {
                onEditImage()
            }
        },
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        // Branch order matters. The spinner replaces the whole body only while loading with no
        // image; once a file exists, loading is drawn over the photo inside ImageHandlerWithImage.
        // For example, isLoading true and imageFile null gives the spinner alone, and isLoading
        // true with a file gives the photo plus a spinner.
        when {
            state.isLoading && state.imageFile == null -> {
                ImageHandlerLoading(
                    modifier = Modifier.fillMaxSize(),
                )
            }

            state.imageFile != null -> {
                ImageHandlerWithImage(
                    modifier = Modifier.fillMaxWidth(),
                    state = state,
                    contentColor = contentColor,
                    reUpload = reUpload,
                )
            }

            else -> {
                // Reached only when there is no image and nothing is loading.
                ImageHandlerInitial(
                    modifier = Modifier,
                    name = state.name,
                )
            }
        }
    }
}

/**
 * Previews the loading state with no image, so only the spinner branch is drawn.
 */
@PreviewLightDark
@Composable
private fun PhotoControlImageHandlerPr() {
    DriverAppPreviewTheme {
        PhotoControlImageHandler(
            modifier = Modifier,
            enabled= true,
            onEditImage = {},
            onOpenCameraClicked = { _, _ -> },
            reUpload = {},
            state = ImageHandlerState(
                isLoading = true,
                imageFile = null,
                cameraType = CameraType.CAR_OUTER_FRONT,
                name = "Front",
            )
        )
    }
}

/**
 * Stacks layers in a Box: the cropped photo first, then an optional status badge at the bottom
 * end, then the loading spinner on top.
 */
@Composable
fun ImageHandlerWithImage(
    modifier: Modifier = Modifier,
    state: ImageHandlerState,
    contentColor: Color,
    reUpload: () -> Unit,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = rememberAsyncImagePainter(state.imageFile),
            contentDescription = "image",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Error is checked before success. Only the error badge is clickable and calls reUpload;
        // the success badge just shows a tick.
        if (state.uploadStatus.isUploadError()) {
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.BottomEnd)
                    .clip(AppTheme.shape.circular)
                    .clickable(
                        onClick = reUpload
                    )
                    .background(AppTheme.colorScheme.contentColorFulNegative)
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_under_process),
                    contentDescription = state.uploadStatus.name,
                    tint = AppTheme.colorScheme.immutableWhite,
                )
            }
        } else if (state.uploadStatus.isUploadSuccess()) {
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .align(Alignment.BottomEnd)
                    .clip(AppTheme.shape.circular)
                    .background(AppTheme.colorScheme.contentColorFulAccent)
                    .padding(8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_tick),
                    contentDescription = state.uploadStatus.name,
                    tint = AppTheme.colorScheme.immutableWhite
                )
            }
        }

        // Placed last so that the spinner draws above the photo and any badge.
        if (state.isLoading) {
            ImageHandlerLoading(
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

@Composable
fun ImageHandlerInitial(
    modifier: Modifier,
    name: String,
) {
    // The 16dp padding is added on top of any modifier the caller passes in.
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_camera_outline),
            contentDescription = "camera"
        )
        Text(
            text = name,
            style = AppTheme.typography.titleSmall
        )
    }
}

@Composable
fun ImageHandlerLoading(
    modifier: Modifier,
) {
    Box(
        modifier = modifier.padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = AppTheme.colorScheme.contentColorFulAccent,
            strokeWidth = 2.dp,
            strokeCap = StrokeCap.Round
        )
    }
}

package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import com.zenvinia.mytaxidriver.photo_control.presentation.alert.ImageEditBottomSheet
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PageHeadline
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlImageHandler
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlNextButton
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract
import com.zenvinia.mytaxidriver.photo_control.utils.Chunked

@Composable
fun PhotoControlContent(
    modifier: Modifier = Modifier,
    title: String,
    event: (PhotoControlContract.Intent) -> Unit,
    uiState: PhotoControlContract.UiState,
    onBackPressed: () -> Unit,
) {
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .systemBarsPadding(),
        onBackPressed = onBackPressed,
    ) {
        // The caller's modifier goes on this inner column only. The outer container always builds
        // its own.
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PageHeadline(title = title,)
            // This divider adds 14 dp of vertical space on top of the 10 dp column spacing.
            HorizontalDivider(Modifier.height(14.dp), color = Color.Unspecified)

            // The weight gives the scroll area a bounded height, so it scrolls inside the leftover
            // space and the Next button stays below it.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                uiState.images.Chunked { photoSet ->
                    PhotoSetSection(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        images = photoSet,
                        onOpenCameraClicked = { cameraType, objectName ->
                            event(
                                PhotoControlContract.Intent.ShowCameraDialog(
                                    cameraType,
                                    objectName,
                                ),
                            )
                        },
                        onEditImage = { image ->
                            event(PhotoControlContract.Intent.ShowEditBottomSheet(image))
                        },
                        isManualReUploadEnabled = uiState.images.none { it.isLoading },
                        reUpload = {
                            event(PhotoControlContract.Intent.UploadDriverRecord)
                        },
                    )
                }
            }
            // With no images there is nothing to submit, so the Next button is hidden.
            AnimatedVisibility(visible = uiState.images.isNotEmpty()) {
                PhotoControlNextButton(
                    text = stringResource(R.string.next),
                    enabled = uiState.isNexButtonEnabled,
                ) {
                    // Next sends the same upload intent as a manual re-upload.
                    event(PhotoControlContract.Intent.UploadDriverRecord)
                }
            }
        }
    }
    // The sheet needs both the shown flag and a non-null imageToEdit; if the flag is set but no
    // image is chosen, nothing is drawn.
    if (uiState.editBottomSheetShown){
        uiState.imageToEdit?.let { imageState ->
            ImageEditBottomSheet(
                image = imageState,
                onDismiss = { event(PhotoControlContract.Intent.HideEditBottomSheet) },
                onEdit = { image -> event(PhotoControlContract.Intent.ChangeImage(image)) },
                onDelete = { image -> event(PhotoControlContract.Intent.DeleteImage(image)) }
            )
        }
    }
}

/**
 * Draws one row of image cells with equal widths.
 */
@Composable
fun PhotoSetSection(
    modifier: Modifier = Modifier,
    images: List<ImageHandlerState>,
    onOpenCameraClicked: (CameraType, String) -> Unit,
    onEditImage: (ImageHandlerState) -> Unit,
    isManualReUploadEnabled: Boolean,
    reUpload: () -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        images.forEach { imageState ->
            PhotoControlImageHandler(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .heightIn(min = 96.dp, max = 150.dp),
                state = imageState,
                onOpenCameraClicked = onOpenCameraClicked,
                onEditImage = {
                    onEditImage(imageState)
                },
                enabled = isManualReUploadEnabled,
                reUpload = reUpload
            )
        }

        // A single image in the row keeps half the width
        if (images.size == 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
@PreviewLightDark
private fun PhotoControlContentPr() {
    DriverAppPreviewTheme {

    }

}

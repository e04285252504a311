/*
 * Shows a photo-control screen where the driver captures, edits, deletes and uploads a set of
 * images. The Screen gets a view model, observes its uiState, and sends every user action to it as
 * a PhotoControlContract.Intent through one event function. One-shot side effects from the view
 * model only toggle local flags for the error and camera dialogs. PhotoControlContent lays out the
 * headline, a scrollable list of image rows and the next button, plus an edit bottom sheet driven
 * by uiState. PhotoSetSection draws one row of image handlers.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import com.zenvinia.mytaxidriver.photo_control.presentation.alert.CameraDialog
import com.zenvinia.mytaxidriver.photo_control.presentation.alert.ImageEditBottomSheet
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PageHeadline
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlImageHandler
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlNextButton
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlViewModelImpl
import com.zenvinia.mytaxidriver.photo_control.utils.Chunked
import com.zenvinia.mytaxidriver.profile.presentation.screen.AuthLoadingDialog

import kotlinx.coroutines.flow.collectLatest

/**
 * Voyager screen keyed by photoControlId; the id is used only to request the matching photo
 * control from the view model when the screen starts.
 */
class PhotoControlScreen(private val photoControlId: Int) : Screen {

    @Composable
    override fun Content() {
        // Resolved through Voyager's Hilt integration as the concrete implementation but used only
        // through the PhotoControlViewModel interface.
        val viewModel: PhotoControlViewModel = getViewModel<PhotoControlViewModelImpl>()
        // collectAsState recomposes this screen on every new uiState emission.
        val uiState by viewModel.uiStateFlow.collectAsState()
        // Every UI callback below goes through this function reference, so the view model is the
        // single place that handles intents.
        val event: (PhotoControlContract.Intent) -> Unit =
            viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow

        // Both dialog flags live only in this composition and are not part of uiState; remember
        // keeps them across recompositions, and the side effects below are what set them.
        var showErrorDialog by remember { mutableStateOf(false) }
        var showCameraDialog by remember { mutableStateOf(false) }

        val lifecycleOwner = LocalLifecycleOwner.current

        // Runs each time the screen reaches started: first the photo control is requested for
        // photoControlId, then Init reports whether the navigator has a screen to pop back to.
        LifecycleEffect(onStarted = {
            event(PhotoControlContract.Intent.GetPhotoControl(photoControlId))
            event(PhotoControlContract.Intent.Init(navigator.canPop))
        })

        // The headline title is taken from uiState.photoControlName rather than passed in
        // separately.
        PhotoControlContent(
            modifier = Modifier.fillMaxSize(),
            title = uiState.photoControlName,
            event = event,
            uiState = uiState,
            onBackPressed = {
                event(PhotoControlContract.Intent.Back)
            }
        )

        // The loading dialog is composed only while uiState.isLoading is true and is removed as
        // soon as it turns false.
        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                AuthLoadingDialog()
            }
        }

        // The flag is raised only by the CameraDialog side effect and cleared only by the Nothing
        // side effect; dismissing sends HideCameraDialog, so the dialog closes only once the view
        // model emits Nothing.
        if (showCameraDialog) {
            CameraDialog(
                modifier = Modifier.fillMaxSize(),
                cameraType = uiState.selectedCameraType,
                objectName = uiState.selectedObjectName,
                onImageCaptured = { objectName, cameraType, file ->
                    event(
                        PhotoControlContract.Intent.OnImageCaptured(
                            objectName = objectName,
                            cameraType = cameraType,
                            imageFile = file
                        )
                    )
                },
                onDismissRequest = { event(PhotoControlContract.Intent.HideCameraDialog) }
            )
        }

        // Always composed and shown or hidden by the flag; when uiState.errorMessage is null, the
        // generic error string resource is shown instead.
        BaseErrorDialog(
            isVisible = showErrorDialog,
            errorMessage = uiState.errorMessage ?: stringResource(id = R.string.error),
            onDismiss = { showErrorDialog = false },
            onPositiveClick = { showErrorDialog = false },
        )

        // Collect side effects only while the screen is at least started
        LaunchedEffect(lifecycleOwner.lifecycle) {
            // Collection is cancelled when the lifecycle drops below STARTED and restarted when it
            // returns, so side effects are not handled while the screen is stopped.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collectLatest { sideEffect ->
                    when (sideEffect) {
                        PhotoControlContract.SideEffect.ShowError -> {
                            showErrorDialog = true
                        }

                        // Nothing is the signal that closes the camera dialog.
                        PhotoControlContract.SideEffect.Nothing -> {
                            showCameraDialog = false
                        }

                        is PhotoControlContract.SideEffect.CameraDialog -> {
                            showCameraDialog = true
                        }
                    }
                }
            }
        }
    }

}

/**
 * Stateless layout: everything it shows comes from uiState, and every action is sent out through
 * event or onBackPressed.
 */
@Composable
fun PhotoControlContent(
    modifier: Modifier = Modifier,
    title: String,
    event: (PhotoControlContract.Intent) -> Unit,
    uiState: PhotoControlContract.UiState,
    onBackPressed: () -> Unit,
) {
    // The top-bar wrapper builds its own full-size, themed, system-bar-padded modifier; the
    // caller's modifier is applied to the inner column instead.
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .systemBarsPadding(),
        onBackPressed = onBackPressed,
    ) {
        Column(
            modifier =
                modifier
                    .fillMaxSize()
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            PageHeadline(title = title,)
            // A divider with unspecified color and 14dp height, serving as extra vertical space
            // under the headline.
            HorizontalDivider(Modifier.height(14.dp), color = Color.Unspecified)

            // weight(1f) gives the scrolling image list all the height left over, which keeps the
            // next button below it at the bottom of the column.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                // Chunked splits the images into groups, and each group becomes one
                // PhotoSetSection row.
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
            // The next button fades in only once there is at least one image, and it is clickable
            // only while isNexButtonEnabled is true.
            AnimatedVisibility(visible = uiState.images.isNotEmpty()) {
                PhotoControlNextButton(
                    text = stringResource(R.string.next),
                    enabled = uiState.isNexButtonEnabled,
                ) {
                    // Next sends the same UploadDriverRecord intent as the per-image reUpload
                    // callback.
                    event(PhotoControlContract.Intent.UploadDriverRecord)
                }
            }
        }
    }
    // The sheet needs both the shown flag and a non-null imageToEdit; if the image is null,
    // nothing is drawn even when the flag is set.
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
 * One row of image handlers sharing the callbacks and enabled state passed down from
 * PhotoControlContent.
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
        // Each handler gets an equal weight of the row width; with the row's IntrinsicSize.Max
        // height and fillMaxHeight, the handlers match the tallest one, clamped to between 96dp
        // and 150dp.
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

/**
 * Light and dark preview whose themed body is empty, so it renders nothing but the theme.
 */
@Composable
@PreviewLightDark
private fun PhotoControlContentPr() {
    DriverAppPreviewTheme {

    }

}

package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.photo_control.presentation.alert.CameraDialog
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlViewModelImpl
import com.zenvinia.mytaxidriver.profile.presentation.screen.AuthLoadingDialog

import kotlinx.coroutines.flow.collectLatest

class PhotoControlScreen(private val photoControlId: Int) : Screen {

    @Composable
    override fun Content() {
        val viewModel: PhotoControlViewModel = getViewModel<PhotoControlViewModelImpl>()
        val uiState by viewModel.uiStateFlow.collectAsState()
        val event: (PhotoControlContract.Intent) -> Unit =
            viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow

        // Dialog visibility lives here rather than in uiState. Plain remember does not survive
        // activity recreation, so an open dialog closes then.
        var showErrorDialog by remember { mutableStateOf(false) }
        var showCameraDialog by remember { mutableStateOf(false) }

        val lifecycleOwner = LocalLifecycleOwner.current

        // Both requests run each time this effect's start callback fires. The photo control is
        // requested before Init, and Init receives whether there is a screen to go back to.
        LifecycleEffect(onStarted = {
            event(PhotoControlContract.Intent.GetPhotoControl(photoControlId))
            event(PhotoControlContract.Intent.Init(navigator.canPop))
        })

        PhotoControlContent(
            modifier = Modifier.fillMaxSize(),
            title = uiState.photoControlName,
            event = event,
            uiState = uiState,
            onBackPressed = {
                event(PhotoControlContract.Intent.Back)
            }
        )

        if (uiState.isLoading) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                AuthLoadingDialog()
            }
        }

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

        // A null errorMessage falls back to the generic error string. Dismiss and confirm both
        // just hide the dialog.
        BaseErrorDialog(
            isVisible = showErrorDialog,
            errorMessage = uiState.errorMessage ?: stringResource(id = R.string.error),
            onDismiss = { showErrorDialog = false },
            onPositiveClick = { showErrorDialog = false },
        )

        // Collect side effects only while the screen is at least started
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each handler only flips a flag, so collectLatest cancelling an unfinished
                // handler when a newer effect arrives loses nothing.
                viewModel.sideEffect.collectLatest { sideEffect ->
                    when (sideEffect) {
                        PhotoControlContract.SideEffect.ShowError -> {
                            showErrorDialog = true
                        }

                        // The Nothing side effect is what closes the camera dialog.
                        // HideCameraDialog from the dialog relies on it coming back.
                        PhotoControlContract.SideEffect.Nothing -> {
                            showCameraDialog = false
                        }

                        is PhotoControlContract.SideEffect.CameraDialog -> {
                            // The dialog reads the selected camera type and object name from
                            // uiState, so these must be set before this effect is sent.
                            showCameraDialog = true
                        }
                    }
                }
            }
        }
    }

}

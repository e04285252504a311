package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlStatusContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.PhotoControlStatusViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.PhotoControlStatusViewModelImpl

class PhotoControlStatusListScreen : Screen {
    @Composable
    override fun Content() {
        // Hilt resolves the concrete Impl, but the screen only uses the
        // PhotoControlStatusViewModel interface.
        val viewModel: PhotoControlStatusViewModel = getViewModel<PhotoControlStatusViewModelImpl>()
        // collectAsState recomposes the list on every new UiState.
        val state by viewModel.uiStateFlow.collectAsState()
        val event: (PhotoControlStatusContract.Intent) -> Unit = viewModel::onEventDispatch
        // Sends LoadPhotoControls when the lifecycle effect starts, so loading begins as the
        // screen is shown.
        LifecycleEffect(
            onStarted = { event(PhotoControlStatusContract.Intent.LoadPhotoControls) }
        )
        PhotoControlStatusList(
            modifier = Modifier.fillMaxSize(),
            uiState = state,
            event = event
        )
    }
}

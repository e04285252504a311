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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import android.util.Log
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.core.lifecycle.LifecycleEffect
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.CameraScreen
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.SelfInspectionViewModel
import com.zenvinia.mytaxidriver.photo_control.presentation.viewmodel.impl.SelfInspectionViewModelImpl
import com.zenvinia.mytaxidriver.profile.presentation.screen.AuthLoadingDialog
import kotlinx.coroutines.flow.collectLatest

class SelfControlScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel: SelfInspectionViewModel = getViewModel<SelfInspectionViewModelImpl>()
        val state by viewModel.uiStateFlow.collectAsState()
        val element = viewModel::onEventDispatch
        val navigator = LocalNavigator.currentOrThrow
        // Set only by the ShowError side effect and cleared by either dismissing the dialog or
        // pressing its action.
        var isShowErrorDialog by remember {
            mutableStateOf(false)
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        val context = LocalContext.current

        // Dispatches Init when the screen starts, passing whether the navigator can pop, so the
        // view model knows whether a back step has somewhere to go.
        LifecycleEffect(
            onStarted = {
                element.invoke(SelfInspectionContract.Intent.Init(navigator.canPop))
            }
        )
        // The collection runs only while the screen is at least STARTED, stops on stop and starts
        // again on the next start. collectLatest drops an unfinished handler when a newer side
        // effect arrives.
        LaunchedEffect(lifecycleOwner.lifecycle) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collectLatest { sideEffect ->
                    when (sideEffect) {
                        SelfInspectionContract.SideEffect.ShowError -> {
                            isShowErrorDialog = true
                        }
                    }
                }
            }
        }

        DriverAppTheme {
            SelfControlFragmentContent(
                uiState = state,
                event = viewModel::onEventDispatch,
                onNextClick = {
                    navigator.push(CameraScreen(CameraType.FACE_ID_CAMERA) { file, _ ->
                        Log.d("TAG", "ContentContent: ${file.name}")
                        // Runs when the camera screen returns a photo. The second callback
                        // argument is ignored, and the composition's context is passed along with
                        // the file.
                        viewModel.onEventDispatch(
                            SelfInspectionContract.Intent.VerifyFaceId(context, file)
                        )
                    })
                },
                onBack = {
                    element.invoke(SelfInspectionContract.Intent.Back)
                }
            )
            // The loading dialog shows only while isLoading is true and is centered over the full
            // screen.
            if (state.isLoading) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    AuthLoadingDialog()
                }
            }
            // Falls back to the generic error string when the state carries no message, so the
            // dialog never shows null.
            val message = state.message ?: stringResource(R.string.error)
            BaseErrorDialog(
                isShowErrorDialog,
                errorMessage = message,
                onDismiss = { isShowErrorDialog = false },
                onPositiveClick = { isShowErrorDialog = false })
        }

    }
}

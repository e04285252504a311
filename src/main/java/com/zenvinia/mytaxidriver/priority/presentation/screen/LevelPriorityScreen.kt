package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.BaseErrorDialog
import com.zenvinia.mytaxidriver.core.presentation.component.BaseLoading
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.Back
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.GetLevelDetails
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.GetLevelPriority
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.Intent.SetLevelEntryPoint
import com.zenvinia.mytaxidriver.priority.presentation.contract.LevelPriorityContract.SideEffect
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LevelPriorityViewModel
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.DETAILED_PRIORITY
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.HOME
import com.zenvinia.mytaxidriver.priority.util.LevelEntryPoint.PRIORITY_BOTTOM_SHEET

class LevelPriorityScreen(
    val levelEntryPoint: LevelEntryPoint = HOME
) : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<LevelPriorityViewModel>()
        val dispatch = viewModel::onEventDispatch
        val state = viewModel.uiStateFlow.collectAsState()
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        var showErrorDialog by remember { mutableStateOf(false) }

        // Runs once when the screen enters composition and copies the constructor's entry point
        // into the view model state, which in turn starts the effect below.
        LaunchedEffect(Unit) {
            dispatch(SetLevelEntryPoint(levelEntryPoint))
        }

        LaunchedEffect(state.value.levelEntryPoint) {
            when (state.value.levelEntryPoint) {
                HOME -> {
                    dispatch(GetLevelPriority)
                    dispatch(GetLevelDetails)
                }

                PRIORITY_BOTTOM_SHEET -> {
                    dispatch(GetLevelPriority)
                }

                DETAILED_PRIORITY -> {
                    dispatch(GetLevelPriority)
                    dispatch(GetLevelDetails)
                }

                null -> Unit
            }
        }

        // From the detailed view, back returns to the bottom sheet instead of leaving the screen
        val onBack: () -> Unit = {
            if (state.value.levelEntryPoint == DETAILED_PRIORITY) {
                dispatch(SetLevelEntryPoint(PRIORITY_BOTTOM_SHEET))
            } else {
                dispatch(Back)
            }
        }

        BackHandler(onBack = onBack)

        LaunchedEffect(lifecycleOwner.lifecycle) {
            // Side effects are collected only while the lifecycle is at least STARTED. Collection
            // stops below that and restarts when it returns.
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.sideEffect.collect {
                    when (it) {
                        SideEffect.ShowError -> showErrorDialog = true
                    }
                }
            }
        }

        val title = stringResource(id = R.string.level_priority)

        // The top bar uses the same back logic as the system back button.
        ScaffoldWithTopBar(title = title, onBackClick = onBack) {

            // Content waits until an entry point is set, which is what makes the non-null
            // assertion below hold.
            if (state.value.levelEntryPoint != null) {

                LevelPriorityContent(
                    state.value.levelPriorityResponse,
                    state.value.levelInfoResponse,
                    state.value.levelEntryPoint!!,
                    onClick = {
                        dispatch(SetLevelEntryPoint(DETAILED_PRIORITY))
                    }
                )
            }

            // The spinner follows only the level info loading flag.
            BaseLoading(isLoading = state.value.levelInfoLoading)

            // The title uses the plain message first, then the message resource, and falls back to
            // the generic service error.
            BaseErrorDialog(
                isVisible = showErrorDialog,
                errorMessage = state.value.message ?: context.getString(
                    state.value.messageRes ?: R.string.serviceError
                ),
                onPositiveClick = { showErrorDialog = false },
                onDismiss = { showErrorDialog = false },
            )
        }
    }
}

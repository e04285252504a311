package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.LicencePriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.LicencePriorityViewModel
import com.zenvinia.mytaxidriver.story.utils.StoryConstants

class LicencePriorityScreen : Screen {
    @Composable
    override fun Content() {
        // LocalContext can only be read during composition, so it is captured here for use inside
        // the click callback below.
        val context = LocalContext.current
        val viewModel = getViewModel<LicencePriorityViewModel>()
        val onEventDispatcher = viewModel::onEventDispatch
        // Each new value from uiStateFlow recomposes this screen, so the content always shows the
        // latest response.
        val uiState by viewModel.uiStateFlow.collectAsState()

        // Back presses are sent to the view model as an intent instead of being handled here.
        ScaffoldWithTopBar(
            title = stringResource(R.string.licence_priority),
            onBackClick = { onEventDispatcher(LicencePriorityContract.Intent.Back) }
        ) {
            LicencePriorityContent(
                response = uiState.licencePriorityResponse,
                onClick = {
                    StoryConstants.startAnotherApp(
                        context,
                        "uz.uzinfocom.mygov",
                    )
                }
            )
        }
    }

}

package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.priority.presentation.contract.RatingPriorityContract
import com.zenvinia.mytaxidriver.priority.presentation.viewmodel.RatingPriorityViewModel

class RatingPriorityScreen : Screen {
    @Composable
    override fun Content() {
        val viewModel = getViewModel<RatingPriorityViewModel>()
        // Each new uiStateFlow value recomposes this screen and re-renders the content.
        val uiState by viewModel.uiStateFlow.collectAsState()

        val scaffold = stringResource(R.string.rating_priority)
        // The back handler is remembered per bound viewModel::onEventDispatch reference, so the
        // same lambda is passed across recompositions and ScaffoldWithTopBar is not handed a new
        // callback each time.
        ScaffoldWithTopBar(
            title = scaffold,
            onBackClick = remember(viewModel::onEventDispatch) {
                {
                    viewModel.onEventDispatch(RatingPriorityContract.Intent.Back)
                }
            }
        ) {
            RatingPriorityContent(uiState.ratingPriorityResponse)
        }
    }
}

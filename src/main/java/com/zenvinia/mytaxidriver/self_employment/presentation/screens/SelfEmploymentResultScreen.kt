package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabContract
import com.zenvinia.mytaxidriver.main.presentation.tabs.map.MapTabViewModel
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.ConfirmSmsContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.ConfirmSmsViewModel
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl.ConfirmSmsViewModelImpl

/**
 * Defaults to a failed result, so a screen built without an argument never stores the status or
 * triggers the fetch.
 */
class SelfEmploymentResultScreen(
    private val result: Boolean = false
) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val resultViewModel: ConfirmSmsViewModel = getViewModel<ConfirmSmsViewModelImpl>()
        val mapTabViewModel: MapTabViewModel = getViewModel<MapTabViewModel>()
        val event = resultViewModel::onEventDispatch

        // On success, store the status and refresh the legal status on the map tab
        LaunchedEffect(Unit) {
            // With a Unit key this block runs once when the screen enters composition, not on
            // recomposition. A failed result leaves the stored status unchanged.
            if (result) {
                CommonPrefModel.SELF_EMPLOYMENT_STATUS = true
                mapTabViewModel.onEventDispatch(MapTabContract.Intent.FetchLegalStatus(true))
            }
        }

        // onBack routes through the view model's BackToMain intent, while backToMain pops the
        // navigator to its root directly.
        SelfEmploymentResultScreenContent(
            backToMain = {
                event(ConfirmSmsContract.Intent.BackToMain)
            },
            retry = {
                navigator.popUntilRoot()
            },
            result = result
        )
    }
}

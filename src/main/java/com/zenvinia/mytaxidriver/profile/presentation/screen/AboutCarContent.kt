/*
 * Connects the about-car screen to its view model in Compose: invoking the class gets the
 * fragment-scoped view model, collects its UI state, asks for car data once, and hands the state
 * and the event handler to the fragment's screen.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModelProvider

import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe
import com.zenvinia.mytaxidriver.profile.presentation.contract.AboutCarContract
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.AboutCarViewModel
import com.zenvinia.mytaxidriver.profile.presentation.viewmodel.impl.AboutCarViewModelImpl

internal class AboutCarContent(
    private val fragment: AboutCarFragment,
) {

    @Composable
    operator fun invoke() {
        // ViewModelProvider keyed to the fragment returns the same view model on each
        // recomposition while the fragment's store lives.
        val viewModel: AboutCarViewModel by lazyNotThreadSafe<AboutCarViewModelImpl> {
            ViewModelProvider(fragment).get(AboutCarViewModelImpl::class.java)
        }
        // The State object itself is passed on, so reads inside the screen follow later emissions.
        val state = viewModel.uiStateFlow.collectAsState()
        // Requests the car details once when the content enters composition.
        LaunchedEffect(Unit) {
            viewModel.onEventDispatch(AboutCarContract.Intent.AboutCar)
        }
        // Screen events go through the method reference to the same view model.
        fragment.AboutCarScreen(
            uiState = state,
            event = viewModel::onEventDispatch,
        )
    }
}

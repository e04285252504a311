/*
 * Holds the manufacturer search state. The state flow starts with a non-loading UiState, and each
 * search intent replaces it with a UiState built from the use case flow.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.GetManufacturersUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.ManufacturersContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.ManufacturersViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn

@HiltViewModel
class ManufacturersViewModelImpl @Inject constructor(
    private val manufacturersUseCase: GetManufacturersUseCase
) : ManufacturersViewModel, ViewModel() {

    override val uiStateFlow = MutableStateFlow<ManufacturersContract.UiState>(
        ManufacturersContract.UiState(false)
    )

    override fun onEventDispatch(intent: ManufacturersContract.Intent) {
        when (intent) {
            is ManufacturersContract.Intent.SearchManufacturers -> {
                // The also block receives the Flow returned for the query, not its emitted items,
                // so the state stores that Flow itself. launchIn then starts a separate collection
                // in viewModelScope, and a later search replaces the state without cancelling
                // earlier collections.
                manufacturersUseCase.invoke(intent.searchQuery)
                    .also {
                        uiStateFlow.value = ManufacturersContract.UiState(manufacturers = it)
                    }.launchIn(viewModelScope)
            }
        }
    }
}

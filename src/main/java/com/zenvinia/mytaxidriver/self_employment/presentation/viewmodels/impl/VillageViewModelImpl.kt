/*
 * Loads the villages for a region and soato code and lets the user filter them by text.
 * fetchVillages writes loading, success or failure into uiStateFlow and, on success, also pushes
 * the list into _villages. villages combines that list with searchText, so every fetch result or
 * onSearchTextChange call recomputes the filtered list. The filtered list lives apart from
 * uiStateFlow, so ClearState, which only wipes the message fields, leaves both the list and the
 * search text in place.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.Village
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetVillagesUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.VillageContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.VillageViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class VillageViewModelImpl @Inject constructor(private val villagesUseCase: GetVillagesUseCase) :
    ViewModel(), VillageViewModel {

    override val uiStateFlow: MutableStateFlow<VillageContract.UiState> =
        MutableStateFlow(VillageContract.UiState(true))

    /**
     * Latest fetched list; it is reassigned rather than mutated on each success.
     */
    private var allVillages = arrayListOf<Village>()

    private val _searchText = MutableStateFlow("")
    val searchText: StateFlow<String> = _searchText.asStateFlow()

    /**
     * Feeds villages, whose stateIn keeps the combine running for 5 seconds after the last
     * collector leaves, so a short gap such as a rotation does not restart it; its initial value
     * is the empty list present at construction.
     */
    private val _villages = MutableStateFlow(allVillages)

    // Villages filtered by the current search text; a blank text shows all of them.
    val villages: StateFlow<List<Village>> = searchText.combine(_villages) { text, villages ->
        if (text.isBlank()) {
            villages
        } else {
            villages.filter {
                it.doesMatchSearchQuery(text)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _villages.value)


    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    override fun onEventDispatch(intent: VillageContract.Intent) {
        when (intent) {
            is VillageContract.Intent.FetchVillage -> fetchVillages(intent)
            VillageContract.Intent.ClearState -> clearUiState()
        }
    }

    private fun clearUiState() {
        // Copying keeps villages and loading as they are and clears only the message fields,
        // unlike the other writes, which rebuild the whole state.
        uiStateFlow.value = uiStateFlow.value.copy(message = null, messageRes = null, errorType = null)
    }


    private fun fetchVillages(intent: VillageContract.Intent.FetchVillage) {
        // Set before calling the use case, so the screen shows loading at once and any earlier
        // message or list in uiStateFlow is dropped; _villages still holds the previous list until
        // the new one arrives.
        uiStateFlow.value = VillageContract.UiState(isLoading = true)
        villagesUseCase(regionCode = intent.regionCode, soatoCode = intent.soatoCode)
            .onEach { result ->
                when (result) {
                    is ResultData.Success -> {
                        uiStateFlow.value = VillageContract.UiState(villages = result.t)
                        // Results replace what earlier fetches stored, so the list holds only the
                        // latest set.
                        // A new list, so the flows that started with the old one see a change.
                        allVillages = ArrayList(result.t)
                        _villages.value = allVillages
                    }

                    is ResultData.Message -> {
                        uiStateFlow.value = VillageContract.UiState(
                            message = result.errorMessageType,
                            messageRes = result.errorId,
                            errorType = result.errorType
                        )
                    }

                    is ResultData.Error -> {
                        uiStateFlow.value = VillageContract.UiState(message = result.throwable.message)
                    }

                    is ResultData.Loading -> {
                        uiStateFlow.value = VillageContract.UiState(isLoading = true)
                    }
                }
            }.launchIn(viewModelScope)
    }


}

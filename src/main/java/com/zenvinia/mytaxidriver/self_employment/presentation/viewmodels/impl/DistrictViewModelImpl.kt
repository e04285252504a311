/*
 * Loads the districts of a region into uiStateFlow and keeps a separate, search-filtered list of
 * them. On success, FetchDistrict both puts the data into the UI state and swaps the list behind
 * _districts. The districts flow then recombines that list with the current search text, which
 * changes only through onSearchTextChange, and it stays empty until a fetch succeeds.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.District
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetDistrictsUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.DistrictContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.DistrictViewModel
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
class DistrictViewModelImpl
@Inject
constructor(
    private val getDistrictsUseCase: GetDistrictsUseCase,
) : DistrictViewModel, ViewModel() {

    override val uiStateFlow: MutableStateFlow<DistrictContract.UiState> =
        MutableStateFlow(DistrictContract.UiState(isLoading = true))

    // Backing list for the search; it is reassigned on each successful fetch rather than mutated.
    private var allDistricts = arrayListOf<District>()

    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _districts = MutableStateFlow(allDistricts)
    // Re-filters whenever the search text or the list changes. Under WhileSubscribed(5000) the
    // combine keeps running for five seconds after the last collector leaves, and it starts from
    // the unfiltered list, which is empty at construction.
    val districts: StateFlow<List<District>> = searchText.combine(_districts) { searchText, districts ->
        if (searchText.isBlank()) {
            // Whitespace counts as blank, so a search text of "  " returns the whole list.
            districts
        } else {
            districts
                .filter {
                    // For a list of 10 districts with 3 matches, the 3 are emitted in their
                    // original order.
                    it.doesMatchSearchQuery(searchText)
                }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _districts.value,
    )

    fun onSearchTextChange(text: String) {
        _searchText.value = text
    }

    override fun onEventDispatch(intent: DistrictContract.Intent) {
        when(intent){
            DistrictContract.Intent.ClearState -> {
                // Clears only the three message fields and keeps loading and loaded data, unlike
                // the fresh states set elsewhere.
                uiStateFlow.value = uiStateFlow.value.copy(
                    message = null,
                    errorType = null,
                    messageRes = null,
                )
            }
            is DistrictContract.Intent.FetchDistrict -> {
                uiStateFlow.value = DistrictContract.UiState(isLoading = true)
                // Each fetch launches a new collection without cancelling an earlier one, so
                // results for several regions can arrive in any order and the last to emit wins.
                getDistrictsUseCase.invoke(intent.regionCode).onEach { result ->
                    when(result){
                        is ResultData.Error -> {
                            // An error drops loaded data from the UI state but leaves the search
                            // list as it was.
                            uiStateFlow.value = DistrictContract.UiState(message = result.throwable.message)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = DistrictContract.UiState(isLoading = true)
                        }

                        is ResultData.Message -> {
                            uiStateFlow.value = DistrictContract.UiState(
                                message = result.errorMessageType,
                                messageRes = result.errorId,
                                errorType = result.errorType,
                            )
                        }

                        is ResultData.Success -> {
                            // The data is the fifth positional argument, with the four before it
                            // null.
                            uiStateFlow.value = DistrictContract.UiState(
                                null, null, null, null,
                                result.t
                            )

                            // Replaces allDistricts with the entries of the current fetch only.
                            // A new list, so the flows that started with the old one see a change.
                            allDistricts = ArrayList(result.t)
                            _districts.value = allDistricts
                        }
                    }
                }.launchIn(viewModelScope)
            }
        }
    }
}

/*
 * Loads the list of regions and exposes it filtered by search text. FetchRegions collects
 * GetRegionsUseCase in viewModelScope and maps each ResultData to uiStateFlow. On success it also
 * publishes a new list into _regions. regions combines searchText with _regions: blank text passes
 * the list through, and any other text keeps only the items whose doesMatchSearchQuery accepts it.
 * onSearchTextChange is the only writer of the search text, and ClearState clears only the error
 * fields.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.self_employment.domain.model.Region
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.GetRegionsUseCase
import com.zenvinia.mytaxidriver.self_employment.presentation.contract.RegionContract
import com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels.RegionViewModel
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
class RegionViewModelImpl @Inject constructor(
    private val getRegionsUseCase: GetRegionsUseCase
) : ViewModel(), RegionViewModel {

    /**
     * Starts with isLoading true before any FetchRegions is dispatched.
     */
    override val uiStateFlow: MutableStateFlow<RegionContract.UiState> =
        MutableStateFlow(RegionContract.UiState(isLoading = true))

    /**
     * Kept as a field so onCleared can empty it; _regions starts out holding this same empty
     * instance.
     */
    private var allRegions: ArrayList<Region> = arrayListOf()

    /**
     * Any blank text, including spaces only, means no filter in regions.
     */
    private val _searchText = MutableStateFlow("")
    val searchText = _searchText.asStateFlow()

    private val _regions = MutableStateFlow(allRegions)
    /**
     * Recomputed whenever either flow emits; for example, text "ta" keeps only regions for which
     * doesMatchSearchQuery("ta") is true, while "  " returns the whole list.
     */
    val regions: StateFlow<List<Region>> = searchText.combine(_regions){ text, regions ->
        if(text.isBlank()){
            regions
        } else {
            regions.filter {
                it.doesMatchSearchQuery(text)
            }
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = _regions.value
    )

    /**
     * Not part of RegionViewModel, so callers need this concrete type to search.
     */
    fun onSearchTextChange(text: String){
        _searchText.value = text
    }

    override fun onEventDispatch(intent: RegionContract.Intent) {
        when (intent) {

            RegionContract.Intent.FetchRegions -> {
                uiStateFlow.value = RegionContract.UiState(isLoading = true)
                // Each FetchRegions starts a separate collection, which lives until the flow
                // completes or viewModelScope is cancelled.
                getRegionsUseCase.invoke().onEach { result ->
                    when (result) {
                        is ResultData.Error -> {
                            // A null throwable message leaves the state with no text and regions
                            // at their default.
                            uiStateFlow.value = RegionContract.UiState(message = result.throwable.message)
                        }

                        is ResultData.Loading -> {
                            uiStateFlow.value = RegionContract.UiState(
                                isLoading = true
                            )
                        }

                        is ResultData.Message -> {
                            uiStateFlow.value = RegionContract.UiState(
                                message = result.errorMessageType,
                                messageRes = result.errorId,
                                errorType = result.errorType
                            )
                        }

                        is ResultData.Success -> {
                            // A new UiState, so message fields left over from an earlier error are
                            // dropped on success.
                            uiStateFlow.value = RegionContract.UiState(
                                regions = result.t
                            )
                            // Success results replace allRegions, the list that _regions
                            // holds, while uiStateFlow gets the result list directly.
                            // A new list, so the flows that started with the old one see a change.
                            allRegions = ArrayList(result.t)
                            _regions.value = allRegions
                        }
                    }
                }.launchIn(viewModelScope)
            }

            RegionContract.Intent.ClearState -> {
                // Copies the current state, so regions and isLoading stay; only the three error
                // fields become null.
                uiStateFlow.value = uiStateFlow.value.copy(message = null, messageRes = null, errorType = null)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Empties the list instance that _regions still holds.
        allRegions.clear()
    }
}

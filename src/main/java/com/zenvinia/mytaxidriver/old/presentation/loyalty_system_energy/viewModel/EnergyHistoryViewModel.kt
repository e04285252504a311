/*
 * Exposes the energy history as a StateFlow of paging data, which starts empty. getEnergyHistory
 * builds a pager over EnergyHistoryDataSource for the given locale and copies every emitted
 * PagingData into that flow.
 */
package com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.viewModel

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.models.History
import com.zenvinia.mytaxidriver.old.presentation.loyalty_system_energy.paging.EnergyHistoryDataSource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EnergyHistoryViewModel : CleanableViewModel() {

    private val _energyHistory =
        MutableStateFlow<PagingData<History>>(PagingData.empty())
    val energyHistory: StateFlow<PagingData<History>> = _energyHistory

    /**
     * Each call launches another collector in viewModelScope. Collectors started by earlier calls
     * keep running alongside it.
     */
    fun getEnergyHistory(locale: String) = viewModelScope.launch {
        // The factory makes a new data source on every invalidation, because a PagingSource cannot
        // be reused. cachedIn keeps pages already loaded for as long as viewModelScope lives.
        Pager(
            PagingConfig(
                pageSize = 20,
                prefetchDistance = 1,
                initialLoadSize = 1
            ),
            pagingSourceFactory = {
                EnergyHistoryDataSource(
                    apiService,
                    locale
                )
            }
        ).flow.cachedIn(viewModelScope).collect {
            _energyHistory.value = it
        }
    }
}

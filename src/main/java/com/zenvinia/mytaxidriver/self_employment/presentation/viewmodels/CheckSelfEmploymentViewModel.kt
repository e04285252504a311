package com.zenvinia.mytaxidriver.self_employment.presentation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.data.provider.retrofit.ApiProviderFactory
import com.zenvinia.mytaxidriver.self_employment.domain.usecase.CheckSelfEmploymentUseCase
import com.zenvinia.mytaxidriver.self_employment.utils.SelfEmploymentConstants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The periodic checks of MainActivity: the driver's self-employment status (kept in
 * SELF_EMPLOYMENT_STATUS / SELF_EMPLOYMENT_REASON) and, at most once per UPGRADE_INTERVAL, the
 * update info (kept in UPGRADE_URL / UPGRADE_FORCE_UPDATE); updateStatus is true while an update,
 * forced or not, waits to be shown.
 */
@HiltViewModel
class CheckSelfEmploymentViewModel @Inject constructor(
    private val checkSelfEmploymentUseCase: CheckSelfEmploymentUseCase
) : ViewModel() {

    private val _updateStatus = MutableStateFlow(false)
    val updateStatus: StateFlow<Boolean> = _updateStatus

    fun checkUpdates() {
        checkSelfEmploymentUseCase().onEach {
            if (it is ResultData.Success) {
                CommonPrefModel.SELF_EMPLOYMENT_STATUS = it.t.status ?: true
                CommonPrefModel.SELF_EMPLOYMENT_REASON = it.t.message.orEmpty()
            }
        }.launchIn(viewModelScope)

        if (System.currentTimeMillis() - CommonPrefModel.UPGRADE_LAST_UPDATED_TIME < SelfEmploymentConstants.UPGRADE_INTERVAL) return
        viewModelScope.launch {
            // The installed version, as VersionUtils compares it.
            val update = runCatching {
                ApiProviderFactory.provideApiService(CommonPrefModel.baseUrl)
                    .getUpdateInfo(CommonPrefModel.accessTypeToken, "6.2.1", CommonPrefModel.driverId).body()
            }.getOrNull() ?: return@launch
            CommonPrefModel.UPGRADE_URL = update.url.orEmpty()
            CommonPrefModel.UPGRADE_FORCE_UPDATE = update.forceUpdate == true
            _updateStatus.value = !update.url.isNullOrEmpty()
        }
    }

    /** The update sheet was shown: the next update check waits UPGRADE_INTERVAL. */
    fun updateChecked() {
        CommonPrefModel.UPGRADE_LAST_UPDATED_TIME = System.currentTimeMillis()
        _updateStatus.value = false
    }
}

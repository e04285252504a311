/*
 * Drives the tariff screen in an MVI style: each intent either starts collecting a use-case flow
 * or navigates, and each emitted ResultData becomes a new UiState published through uiStateFlow.
 * Construction dispatches Get at once, so loading begins as soon as the ViewModel exists. Success
 * shows the fetched list after Get, but opens the main screen after Save.
 */
package com.zenvinia.mytaxidriver.tariff.presentation.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.tariff.domain.usecase.GetTariffUseCase
import com.zenvinia.mytaxidriver.tariff.domain.usecase.SaveTariffUseCase
import com.zenvinia.mytaxidriver.tariff.presentation.TariffContract
import com.zenvinia.mytaxidriver.tariff.presentation.TariffViewModel
import com.zenvinia.mytaxidriver.tariff.presentation.util.direction.TariffDirection
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class TariffViewModelImpl @Inject constructor(
    private val saveTariffUseCase: SaveTariffUseCase,
    private val getTariffUseCase: GetTariffUseCase,
    private val direction: TariffDirection,
) : ViewModel(), TariffViewModel {

    /**
     * Starts with isLoading true because init dispatches Get right away; it is declared before
     * init so it is already initialized when that block runs.
     */
    override val uiStateFlow: MutableStateFlow<TariffContract.UiState> =
        MutableStateFlow(TariffContract.UiState(isLoading = true))

    /**
     * Derives the next state from the current one, so fields the lambda leaves alone survive,
     * unlike the direct assignments below.
     */
    private fun reduce(action: (TariffContract.UiState) -> TariffContract.UiState) {
        uiStateFlow.value = action(uiStateFlow.value)
    }

    init {
        onEventDispatch(TariffContract.Intent.Get)
    }

    /**
     * Every Save or Get dispatch starts a new flow collection in viewModelScope; earlier
     * collections keep running, and all of them stop when the ViewModel is cleared.
     */
    override fun onEventDispatch(intent: TariffContract.Intent) {
        when (intent) {
            is TariffContract.Intent.Save -> {
                reduce { it.copy(isLoading = true) }
                // The list and enabledListJson go to the use case as they are; nothing is
                // collected until launchIn attaches the flow to the scope.
                saveTariffUseCase(intent.list, intent.enabledListJson).onEach { res ->
                    reduce { it.copy(isLoading = false) }
                    when (res) {
                        is ResultData.Error -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.throwable.message)
                            // A fresh UiState gives each unspecified field its constructor
                            // default, so the earlier list and loading flag are not copied over.
                            uiStateFlow.value =
                                TariffContract.UiState(error = res.throwable.message)
                        }

                        is ResultData.Loading -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.isLoading)
                            uiStateFlow.value =
                                TariffContract.UiState(isLoading = res.isLoading)
                        }

                        is ResultData.Message -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.errorMessageType)
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.errorId)
                            // errorMessageType becomes message and errorId becomes messageRes.
                            uiStateFlow.value =
                                TariffContract.UiState(
                                    message = res.errorMessageType,
                                    messageRes = res.errorId
                                )
                        }

                        is ResultData.Success -> {
                            // Loading stays true after a successful save while the main screen is
                            // opened.
                            uiStateFlow.value = TariffContract.UiState(isLoading = true)
                            direction.openMainScreen()
                        }
                    }

                }.launchIn(viewModelScope)
            }

            is TariffContract.Intent.Get -> {
                // Same mapping as Save, except that Success shows the fetched data instead of
                // navigating.
                getTariffUseCase().onEach { res ->
                    reduce { it.copy(isLoading = false) }
                    when (res) {
                        is ResultData.Error -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.throwable.message)
                            uiStateFlow.value =
                                TariffContract.UiState(error = res.throwable.message)
                        }

                        is ResultData.Loading -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.isLoading)
                            uiStateFlow.value =
                                TariffContract.UiState(isLoading = res.isLoading)
                        }

                        is ResultData.Message -> {
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.errorMessageType)
                            Timber.tag("FFFF").d("onEventDispatch: %s", res.errorId)
                            uiStateFlow.value =
                                TariffContract.UiState(
                                    message = res.errorMessageType,
                                    messageRes = res.errorId
                                )
                        }

                        is ResultData.Success -> {
                            // The success payload res.t becomes the list; this is the only place
                            // in this file that fills list.
                            uiStateFlow.value =
                                TariffContract.UiState(list = res.t)
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is TariffContract.Intent.Back -> viewModelScope.launch {
                // Back leaves uiStateFlow untouched and only asks the direction to open the main
                // screen from a coroutine in viewModelScope.
                direction.openMainScreen()
            }
        }
    }
}

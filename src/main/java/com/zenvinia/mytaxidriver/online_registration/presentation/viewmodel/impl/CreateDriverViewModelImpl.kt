/*
 * Turns a create-driver intent into a use-case call and folds each result the call emits into
 * uiStateFlow, the state the screen observes. Collection runs in viewModelScope, so it stops when
 * the ViewModel is cleared. State changes go through reduce, which edits the current value, or
 * replace the whole UiState, which drops every field not passed.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.core.data.remote.ResultData
import com.zenvinia.mytaxidriver.online_registration.domain.usecase.CreateDriverUseCase
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CreateDriverContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CreateDriverViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class CreateDriverViewModelImpl @Inject constructor(
    private val createDriverUseCase: CreateDriverUseCase,
) : ViewModel(), CreateDriverViewModel {

    override val uiStateFlow = MutableStateFlow(CreateDriverContract.UiState(isLoading = false))

    override fun onEventDispatch(intent: CreateDriverContract.Intent) {
        when (intent) {
            is CreateDriverContract.Intent.CreateDriver -> {
                // Raised before collection starts, because launchIn below returns at once without
                // waiting for any result.
                reduce { copy(isLoading = true) }
                // Each emission first clears the flag, so a result caught by the else branch
                // leaves isLoading false and every other field unchanged.
                createDriverUseCase.invoke(intent.createDriverRequest).onEach { result ->
                    reduce { copy(isLoading = false) }

                    with(result) {
                        when (this) {
                            is ResultData.Loading -> uiStateFlow.value =
                                CreateDriverContract.UiState(
                                    isLoading = true
                                )

                            is ResultData.Success -> uiStateFlow.value = CreateDriverContract.UiState(
                                createDriverResponse = t
                            )

                            is ResultData.Message -> uiStateFlow.value =
                                CreateDriverContract.UiState(
                                    messageRes = errorId,
                                    message = errorMessageType,
                                    errorType = errorType
                                )
                            else -> {}
                        }
                    }
                }.launchIn(viewModelScope)
            }

            is CreateDriverContract.Intent.ClearState -> uiStateFlow.value =
                CreateDriverContract.UiState()
        }

    }

    /**
     * Builds the next state from the current one, e.g. copy(isLoading = true) keeps the response
     * and error fields; reading value and writing it back are two separate steps.
     */
    private fun reduce(action: CreateDriverContract.UiState.() -> CreateDriverContract.UiState) =
        with(uiStateFlow.value) {
            uiStateFlow.value = action(this)
        }
}

package com.zenvinia.mytaxidriver.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update

/**
 * State, one-off side effects and intents of a screen. Each side effect is delivered to one
 * collector once.
 */
abstract class BaseViewModelImpl<S, E, I>(initialState: S) : ViewModel() {

    private val _uiStateFlow = MutableStateFlow(initialState)
    val uiStateFlow: StateFlow<S> = _uiStateFlow.asStateFlow()

    private val _sideEffect = Channel<E>(Channel.BUFFERED)
    val sideEffect: Flow<E> = _sideEffect.receiveAsFlow()

    abstract fun onEventDispatch(event: I)

    /**
     * The current state is both the receiver and the argument, so `{ copy(...) }` and
     * `{ it.copy(...) }` both work.
     */
    fun updateState(reducer: S.(S) -> S) {
        _uiStateFlow.update { it.reducer(it) }
    }

    fun emitSideEffect(effect: E) {
        _sideEffect.trySend(effect)
    }
}

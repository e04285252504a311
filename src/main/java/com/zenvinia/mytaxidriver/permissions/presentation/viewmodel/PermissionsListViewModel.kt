/*
 * Contract for the permissions list view model: state and one-off side effects are exposed as
 * flows, and user intents enter through onEventDispatch.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.viewmodel

import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface PermissionsListViewModel {

    val uiStateFlow: StateFlow<PermissionsContract.UiState>

    val sideEffect: SharedFlow<PermissionsContract.SideEffect>

    fun onEventDispatch(event: PermissionsContract.Intent)
}

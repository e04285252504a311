/*
 * Flow collector that handles profile side effects by setting a Compose state flag, so the
 * composables reading that flag can show an error dialog.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

internal class ShowErrorCollector(private val showErrorDialog: MutableState<Boolean>) :
    FlowCollector<ProfileTabContract.SideEffect> {
    /**
     * The when has no else branch, so it must cover every SideEffect subtype, and adding a subtype
     * requires a new branch here.
     */
    override suspend fun emit(value: ProfileTabContract.SideEffect) = when (value) {
        is ProfileTabContract.SideEffect.ShowError -> {
            // Only sets the flag to true and never clears it here, so repeated errors leave it
            // true.
            showErrorDialog.value = true
        }
    }

}

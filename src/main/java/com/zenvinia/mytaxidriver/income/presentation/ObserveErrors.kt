package com.zenvinia.mytaxidriver.income.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert

@Composable
fun ObserveErrors(
    baseActivity: BaseActivity,
    uiState: State<IncomeContract.UiState>
) {
    // Only the first non-null value is shown: error wins over message, and message wins over
    // messageRes.
    when {
        uiState.value.error != null -> {
            val error = uiState.value.error
            baseActivity.showAlert(Alert(error))
        }
        uiState.value.message != null -> {
            val message = uiState.value.message
            baseActivity.showAlert(Alert(message))
        }
        // stringResource only works during composition, so the resource is resolved here.
        uiState.value.messageRes != null -> {
            baseActivity.showAlert(Alert(stringResource(uiState.value.messageRes!!)))
        }
    }
}

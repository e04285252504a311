/*
 * Shows one alert on the activity each time the error, message or resolved resource text changes.
 */
package com.zenvinia.mytaxidriver.income.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert

@Composable
fun ObserveErrors(
    baseActivity: BaseActivity,
    uiState: State<IncomeContract.UiState>
) {
    val error = uiState.value.error
    val message = uiState.value.message
    // stringResource must be called during composition, not inside the effect, so the resource
    // text is resolved here.
    val resolvedMessageRes = uiState.value.messageRes?.let { stringResource(it) }
    LaunchedEffect(error, message, resolvedMessageRes) {
        // Only the first non-null case is handled: if both error and message are set, only error
        // is shown.
        when {
            error != null -> {
                baseActivity.showAlert(Alert(error))
            }
            message != null -> {
                baseActivity.showAlert(Alert(message))
            }
            resolvedMessageRes != null -> {
                baseActivity.showAlert(Alert(resolvedMessageRes))
            }
        }
    }
}

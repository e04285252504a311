/*
 * Shows at most one alert on the given BaseActivity for the finish screen's state, picking the
 * error first, then the plain message, then the text of the string resource.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert

@Composable
fun ObserveErrors(
    baseActivity: BaseActivity,
    uiState: State<OrderFinishContract.UiState>
) {
    // stringResource is composable, so the resource text has to be resolved here during
    // composition rather than inside the effect's coroutine.
    val messageResText = uiState.value.messageRes?.let { stringResource(it) }
    // The effect reruns only when one of these three keys changes, so setting the same error text
    // again shows no new alert.
    LaunchedEffect(uiState.value.error, uiState.value.message, messageResText) {
        when {
            uiState.value.error != null -> {
                baseActivity.showAlert(Alert(uiState.value.error!!))
            }

            uiState.value.message != null -> {
                baseActivity.showAlert(Alert(uiState.value.message!!))
            }

            messageResText != null -> {
                baseActivity.showAlert(Alert(messageResText))
            }
        }
    }
}

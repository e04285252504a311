package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.core.presentation.ErrorHolder
import com.zenvinia.mytaxidriver.old.activity.BaseActivity
import com.zenvinia.mytaxidriver.old.dialog.Alert

@Composable
fun ObserveErrors(
    baseActivity: BaseActivity,
    errorHolder: ErrorHolder,
) {
    // At most one alert is shown per change: error wins over message, and message wins over
    // messageRes.
    // stringResource only works during composition, so the text is resolved here before the
    // Alert is built.
    val resolvedMessageRes = errorHolder.messageRes?.let { stringResource(it) }
    LaunchedEffect(errorHolder.error, errorHolder.message, resolvedMessageRes) {
        when {
            errorHolder.error != null -> {
                baseActivity.showAlert(
                    alert = Alert(errorHolder.error!!),
                )
            }

            errorHolder.message != null -> {
                baseActivity.showAlert(
                    alert = Alert(errorHolder.message!!),
                )
            }

            resolvedMessageRes != null -> {
                baseActivity.showAlert(
                    alert = Alert(
                        resolvedMessageRes,
                    ),
                )
            }
        }
    }
}

/*
 * Collects the profile view model's side effects and passes each one to a collector that sets the
 * error-dialog flag.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.profile

import androidx.compose.runtime.MutableState

internal suspend fun collectSideEffects(
    viewModel: ProfileTabViewModel,
    showErrorDialog: MutableState<Boolean>
) {
    // collect suspends until the flow completes or the calling coroutine is cancelled.
    viewModel.sideEffect.collect(ShowErrorCollector(showErrorDialog))
}

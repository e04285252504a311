/*
 * Renders the show-again section; a click sets the shared isInitial state to false, visible to
 * every holder of that state.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class WalletContentShowAgainItem(
    private val isInitial: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ShowAgainSection(
            onClick = { isInitial.value = false }
        )
    }
}

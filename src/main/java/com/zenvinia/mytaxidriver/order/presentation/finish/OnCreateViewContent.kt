/*
 * Gets this screen's view model lazily, collects its UI state flow as Compose state and passes
 * that state, an intent callback and the saved bundle to OrderScreenContent.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import com.zenvinia.mytaxidriver.old.presentation.extensions.lazyNotThreadSafe

@Composable
internal fun OrderFinishScreen.OnCreateViewContent(bundle: Bundle?) {
    val viewModel = lazyNotThreadSafe { orderFinishViewModel() }
    val uiState = viewModel.value.uiStateFlow.collectAsState()
    OrderScreenContent(
        uiState = uiState,
        event = viewModel.value.eventDispatcher(),
        savedInstanceState = bundle
    )
}

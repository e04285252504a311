/*
 * Previews SelfControlFragmentContent with a default SelfInspectionContract.UiState and three
 * no-op callbacks.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.zenvinia.mytaxidriver.photo_control.presentation.contract.SelfInspectionContract

@Preview
@Composable
private fun SelfControlFragmentContentPreview() {
    SelfControlFragmentContent(SelfInspectionContract.UiState(), {}, {}, {})
}

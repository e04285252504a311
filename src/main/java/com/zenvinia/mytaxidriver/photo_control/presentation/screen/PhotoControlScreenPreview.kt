/*
 * Previews PhotoControlContent at full size, titled with the driver license inspection string and
 * filled with the carInnerImageHandlerStates image list. The event callback and the trailing
 * lambda are both no-ops, so nothing in the preview reacts to taps.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.photo_control.domain.model.carInnerImageHandlerStates
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlContract

@Preview
@Composable
private fun PhotoControlContentPreview() {
    PhotoControlContent(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(R.string.driver_license_inspection),
        uiState = PhotoControlContract.UiState(
            images = carInnerImageHandlerStates
        ),
        event = {},
    ) {}
}

/*
 * Previews PhotoControlStatusList with a long list. uiState and event are passed by position after
 * the named modifier.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.screen

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType
import com.zenvinia.mytaxidriver.photo_control.presentation.contract.PhotoControlStatusContract

@Preview
@Composable
private fun PhotoControlStatusListPreview() {
    PhotoControlStatusList(
        modifier = Modifier.fillMaxSize(),
        PhotoControlStatusContract.UiState(
            (0..14).map {
                PhotoControlItem(
                    type = PhotoControlType.PHOTO_CONTROL,
                    status = PhotoControlStatus.APPROVED,
                    name = "Nameda endi nima qilay"
                )
            }
        ), {})
}

/*
 * Reads BottomSheetDefaults.HiddenShape under the experimental Material 3 opt-in; the value goes
 * nowhere, so this composable draws nothing.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileHiddenShapePreview() {
    BottomSheetDefaults.HiddenShape
}

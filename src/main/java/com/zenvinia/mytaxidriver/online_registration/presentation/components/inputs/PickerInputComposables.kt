/*
 * Pairs a PickerInput lambda labelled Model with a right-arrow icon lambda tinted in the theme's
 * secondary content colour. The two are separate values, so the caller decides where the icon
 * goes.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.Image
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
object PickerInputComposables {
    val pickerInput: @Composable () -> Unit = {
        PickerInput(
            label = "Model"
        )
    }
    /**
     * Unlike the calendar icon, this icon has no padding, so its spacing depends on where the
     * lambda is placed.
     */
    val pickerIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = "Arrow icon",
            colorFilter = ColorFilter.tint(color = AppTheme.colorScheme.contentSecondary)
        )
    }
}

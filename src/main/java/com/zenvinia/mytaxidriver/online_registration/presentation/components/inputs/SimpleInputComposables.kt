/*
 * Holds one composable lambda that shows SimpleInput already in its error state, with isError set
 * to true, a fixed error text and a fixed label.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi

@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
object SimpleInputComposables {
    val simpleInput: @Composable () -> Unit = {
        SimpleInput(
            label = "Label",
            errorText = "Some error",
            isError = true
        )
    }
}

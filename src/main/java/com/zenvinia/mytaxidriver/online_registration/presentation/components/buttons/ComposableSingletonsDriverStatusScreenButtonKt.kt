package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.runtime.Composable

object ComposableSingletonsDriverStatusScreenButtonKt {
    /**
     * Built once and kept in this object, so every read gets the same lambda.
     */
    @JvmField
    var lambda_1: @Composable () -> Unit = {
        DriverStatusScreenButton(
            type = DriverStatusScreenButtonType.GO_TO_OFFICE,
            text = "Ofisga borish",
            onClick = { },
        )
    }

    internal fun getLambda_1(): @Composable () -> Unit = lambda_1
}

/*
 * Stores one empty composable lambda that emits nothing when invoked.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsEnergyBottomSheetKt {

    @JvmField
    var lambda1: @Composable() () -> Unit = {
    }

}

/*
 * Stores one composable lambda that draws FreeBusySwitch with isDark set to true.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsFreeBusySwitchKt {

    @JvmField
    var lambda1: @Composable() () -> Unit = {
        FreeBusySwitch(isDark = true)
    }

}

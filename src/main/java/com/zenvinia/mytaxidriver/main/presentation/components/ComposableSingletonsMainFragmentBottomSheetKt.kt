/*
 * Stores one composable lambda that draws StoryItem with its default arguments.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsMainFragmentBottomSheetKt {

    @JvmField
    var lambda1: @Composable() () -> Unit = {
        StoryItem()
    }

}

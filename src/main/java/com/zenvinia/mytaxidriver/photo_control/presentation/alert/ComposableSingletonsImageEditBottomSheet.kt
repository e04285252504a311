/*
 * Holds a reusable composable lambda that draws ImageEditBottomSheetContent for a fixed sample
 * file name, with edit and delete actions that do nothing.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.alert

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsImageEditBottomSheet {

    internal var lambda1: @Composable () -> Unit = { 
        ImageEditBottomSheetContent(fileName = "12345.jpg", onEdit = {  }, onDelete = {  }) 
    }
}

/*
 * Holds a reusable composable lambda whose body is empty, so invoking it draws nothing.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPhotoControlItem {

    internal var lambda1: @Composable () -> Unit = {  }
}

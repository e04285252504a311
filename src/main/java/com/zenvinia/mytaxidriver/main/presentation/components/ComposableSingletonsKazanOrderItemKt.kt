/*
 * Stores a composable lambda that draws KazanOrderItem for fakeKazanOrder's job, ignoring clicks.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.runtime.Composable

object ComposableSingletonsKazanOrderItemKt {

    @JvmField
    var lambda1: @Composable() () -> Unit = {
        KazanOrderItem(job = fakeKazanOrder.job, onClick = { })
    }

}

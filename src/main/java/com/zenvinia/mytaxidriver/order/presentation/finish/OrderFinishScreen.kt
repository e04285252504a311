package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.runtime.Composable

/**
 * Composes block only while condition is true, and nothing otherwise.
 */
@Composable
fun IfTrue(condition: Boolean, block: @Composable () -> Unit) {
    if(condition) {
        block.invoke()
    }
}

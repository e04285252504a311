/*
 * Stores two composable lambdas: an empty ColumnScope body, and one that draws KazanTab with an
 * empty trailing content block.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object ComposableSingletonsKazanTabKt {

    @JvmField
    var lambda1: @Composable ColumnScope.() -> Unit = {
    }

    @JvmField
    var lambda2: @Composable() () -> Unit = {
        KazanTab {
        }
    }

}

/*
 * Holds two composable lambdas in mutable static fields, each drawing one view with fixed
 * arguments, so one stored instance is reused wherever it is passed.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object ComposableSingletonsDriverBlockedComposableViewKt {

    /**
     * Background is applied before padding, so the 16dp rounded colour fills the whole width and
     * the 12dp padding sits inside it.
     */
    @JvmField
    var lambda1: @Composable() () -> Unit = {
        RestrictionView(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppTheme.colorScheme.backgroundPrimary,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(12.dp))
    }

    @JvmField
    var lambda2: @Composable() () -> Unit = {
        LimitView(
            debt = "32%",
            router = "Stavka"
        )
    }

}

/*
 * Holds two fixed composable lambdas for the cancel bottom sheet. The first is a back-arrow icon
 * made by rotating the right-arrow drawable 180 degrees and tinting it with the theme's secondary
 * content color. The second renders CancelBottomSheet with three hard-coded DeclineCause entries.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.model.DeclineCause

object `ComposableSingletons$CancelBottomSheetKt` {

    // Back arrow: the right arrow turned around
    internal val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = "",
            modifier = Modifier.rotate(180f),
            tint = AppTheme.colorScheme.contentSecondary
        )
    }

    /**
     * Arguments are positional, so their meaning follows CancelBottomSheet's parameter order. Both
     * callbacks are empty, so any interaction does nothing outside the sheet.
     */
    internal val lambda_2: @Composable () -> Unit = {
        val state = remember { mutableStateOf<DeclineCause?>(null) }
        CancelBottomSheet(
            listOf(DeclineCause(1, "jdnjsd"), DeclineCause(2, "alksmdk"), DeclineCause(3, "2039end")),
            {},
            {},
            false,
            0L
        )
    }
}

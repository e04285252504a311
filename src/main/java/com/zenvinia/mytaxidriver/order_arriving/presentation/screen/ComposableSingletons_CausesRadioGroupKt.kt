/*
 * Renders CausesRadioGroup with a fixed three-item DeclineCause list and two no-op callbacks, so
 * the group can be shown without real data.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.old.model.DeclineCause

object `ComposableSingletons$CausesRadioGroupKt` {

    internal val lambda_1: @Composable () -> Unit = {
        CausesRadioGroup(
            listOf(DeclineCause(1, "jdnjsd"), DeclineCause(2, "alksmdk"), DeclineCause(1, "2039end")),
            {},
            {}
        )
    }
}

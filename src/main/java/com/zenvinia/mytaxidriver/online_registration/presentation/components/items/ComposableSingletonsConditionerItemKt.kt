/*
 * Holds one shared composable lambda that draws ConditionerItem with value set to true, so this
 * instance shows only the true state.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$ConditionerItemKt` {
    // Sample conditioner item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = 299072578,
        tracked = false,
        block = @Composable {
            // No model import is needed here because the item takes a plain Boolean.
            ConditionerItem(value = true)
        },
    ) as Function2<Composer, Int, Unit>
}

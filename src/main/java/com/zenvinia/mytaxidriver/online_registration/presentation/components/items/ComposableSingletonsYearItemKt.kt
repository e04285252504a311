/*
 * Holds one shared composable lambda that draws YearItem for the year 2000, created on first
 * access and reused by every caller.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$YearItemKt` {
    // Sample year item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = 790936534,
        tracked = false,
        block = @Composable {
            // The year is given as text rather than as a number.
            YearItem(year = "2000")
        },
    ) as Function2<Composer, Int, Unit>
}

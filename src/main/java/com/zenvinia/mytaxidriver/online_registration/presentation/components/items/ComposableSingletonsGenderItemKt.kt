/*
 * Holds one shared composable lambda that draws GenderItem with Gender.MALE, created on first
 * access and reused by every caller.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$GenderItemKt` {
    // Sample gender item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = 2071396246,
        tracked = false,
        block = @Composable {
            // Gender has no import, so it resolves from this same package.
            GenderItem(gender = Gender.MALE)
        },
    ) as Function2<Composer, Int, Unit>
}

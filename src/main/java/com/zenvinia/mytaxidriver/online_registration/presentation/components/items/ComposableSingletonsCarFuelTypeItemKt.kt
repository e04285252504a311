/*
 * Holds one shared composable lambda that draws CarFuelTypeItem for a Type built with only its ru
 * value set, created once on first access of the object.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type

object `ComposableSingletons$CarFuelTypeItemKt` {
    // Sample fuel type item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = 606850046,
        tracked = false,
        block = @Composable {
            CarFuelTypeItem(type = Type(ru = "Chevrolet"))
        },
    ) as Function2<Composer, Int, Unit>
}

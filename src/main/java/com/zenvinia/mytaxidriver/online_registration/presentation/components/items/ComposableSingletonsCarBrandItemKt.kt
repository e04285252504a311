/*
 * Builds one composable lambda that draws CarBrandItem for a fixed Manufacturer. The lambda is
 * created the first time this object is used, and every caller then shares it.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.online_registration.domain.model.Manufacturer

object `ComposableSingletons$CarBrandItemKt` {
    // Sample brand item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = -1216317238,
        tracked = false,
        block = @Composable {
            CarBrandItem(manufacturer = Manufacturer(name = "Chevrolet"))
        },
    ) as Function2<Composer, Int, Unit>
}

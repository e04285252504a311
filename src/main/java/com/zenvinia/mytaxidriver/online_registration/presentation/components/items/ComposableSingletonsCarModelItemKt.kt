/*
 * Holds one shared composable lambda that draws CarModelItem for a Model whose model field is the
 * only one given, built once on first access of the object.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model

object `ComposableSingletons$CarModelItemKt` {
    // Sample model item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = 1048642058,
        tracked = false,
        block = @Composable {
            CarModelItem(model = Model(model = "Chevrolet"))
        },
    ) as Function2<Composer, Int, Unit>
}

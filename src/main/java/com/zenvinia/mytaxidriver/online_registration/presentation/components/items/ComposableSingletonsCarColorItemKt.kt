/*
 * Holds one shared composable lambda that renders CarColorItem with a fixed Color value and the
 * language code ru, created the first time this object is used.
 */
@file:Suppress("ktlint:standard:function-naming")

package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.online_registration.domain.model.Color

object `ComposableSingletons$CarColorItemKt` {
    // Sample color item kept as a single stable composable lambda.
    @Suppress("UNCHECKED_CAST")
    internal val `lambda_1` = composableLambdaInstance(
        key = -1490576822,
        tracked = false,
        block = @Composable {
            // All three Color fields are filled here: uz and ru hold text labels, and the field
            // named red holds a hex code string, while lang is passed separately as ru.
            CarColorItem(
                color = Color(uz = "Oq", ru = "Beliy", red = "#FFFFFF"),
                lang = "ru",
            )
        },
    ) as Function2<Composer, Int, Unit>
}

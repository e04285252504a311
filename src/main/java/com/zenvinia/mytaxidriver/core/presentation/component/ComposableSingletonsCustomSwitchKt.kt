/*
 * Keeps one shared composable lambda that calls CustomSwitchButton with its default arguments.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$CustomSwitchKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(747790880, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                CustomSwitchButton()
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}

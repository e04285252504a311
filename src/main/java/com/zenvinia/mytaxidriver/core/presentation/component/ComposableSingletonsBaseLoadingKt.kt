/*
 * Keeps one shared composable lambda that shows BaseLoading with true as its argument.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object `ComposableSingletons$BaseLoadingKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1339416396, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                BaseLoading(true)
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}

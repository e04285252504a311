/*
 * Keeps three shared composable lambdas used around the scaffold: a back-arrow Icon tinted with
 * AppTheme's primary content colour, an empty slot body, and a sample ScaffoldWithTopBar titled
 * "Title" with empty actions and content. As vals on an object, each lambda is one instance reused
 * across recompositions.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object `ComposableSingletons$ScaffoldWithTopBarKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-220686326, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                // rememberVectorPainter keeps the painter across recompositions, so the vector is
                // not rebuilt each time; the string is the icon's content description for
                // accessibility services.
                Icon(
                    rememberVectorPainter(Icons.AutoMirrored.Filled.ArrowBack),
                    "Back icon button",
                    tint = AppTheme.colorScheme.contentPrimary
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    // Empty content
    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-1765106820, false) { composer: Composer, changed: Int ->
            if (changed and 0xb == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(140018993, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                ScaffoldWithTopBar(title = "Title", actions = {}) {}
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}

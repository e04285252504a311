/*
 * Keeps the success dialog's composable lambdas as shared singletons: the themed "Ok" button label
 * and a sample BaseSuccessDialog with a fixed message and true as its first argument. Storing them
 * as vals on an object gives recomposition one stable instance per lambda instead of a new one on
 * each pass.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object `ComposableSingletons$BaseSuccessDialogKt` {
    // Label of the dialog's text button; skipped while its inputs are unchanged
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(125041745, false) { _: RowScope, composer: Composer, changed: Int ->
            if (changed and 0x51 != 16 || !composer.skipping) {
                Text(
                    text = "Ok",
                    style = AppTheme.typography.headlineNormal,
                    color = AppTheme.colorScheme.contentPrimary,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-67774731, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                BaseSuccessDialog(true, "Some success message")
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>
}

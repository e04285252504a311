/*
 * Keeps the error dialog's composable lambdas as single shared instances: an "Ok" label styled
 * from AppTheme and a sample BaseErrorDialog call. Each is a val on an object, so recomposition
 * receives the same lambda every time and can treat it as unchanged.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object `ComposableSingletons$BaseErrorDialogKt` {
    // Label of the dialog's text button; skipped while its inputs are unchanged
    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(1770923505, false) { _: RowScope, composer: Composer, changed: Int ->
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
        composableLambdaInstance(-718171819, false) { composer: Composer, changed: Int ->
            if (changed and 0xb != 2 || !composer.skipping) {
                BaseErrorDialog(true, "Some error message")
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

}

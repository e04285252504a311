/*
 * Keeps one composable lambda that shows an OpenCameraButton with a fixed title and no click
 * handler, built once through composableLambdaInstance so every read of lambda_1 or getLambda_1
 * yields the same object.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsOpenCameraButtonKt {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -468169976,
        false
    ) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) != 2 || !composer.skipping) {
            OpenCameraButton(
                modifier = null,
                title = "Asosiy sahifa",
                onOpenCameraClick = null,
                composer,
                48,
                5,
            )
        } else {
            // Reuses the previous output of this group instead of drawing the button again.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}

package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDriverStatusScreenButtonKt {
    /**
     * Each singleton in these files has its own key, so their groups stay apart in composition.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        164270504,
        false
    ) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) != 2 || !composer.skipping) {
            DriverStatusScreenButton(
                modifier = null,
                DriverStatusScreenButtonType.GO_TO_OFFICE,
                "Ofisga borish",
                { },
                composer,
                3504,
                1,
            )
        } else {
            // The button emitted last time stays as it was.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}

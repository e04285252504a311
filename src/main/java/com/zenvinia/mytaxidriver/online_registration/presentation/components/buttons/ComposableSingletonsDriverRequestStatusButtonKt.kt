/*
 * Holds one prebuilt composable lambda that draws a DriverRequestStatusButton with a fixed status
 * text, the BEHIND type and the last-requested value shown, so reading lambda_1 or getLambda_1
 * returns that same instance each time.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsDriverRequestStatusButtonKt {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -974575216,
        false
    ) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) != 2 || !composer.skipping) {
            DriverRequestStatusButton(
                modifier = null,
                requestStatus = "Yuborildi",
                requestedAt = null,
                statusButtonType = StatusButtonType.BEHIND,
                onClick = null,
                doesShowLastRequestedAtValue = true,
                composer,
                199728,
                21,
            )
        } else {
            // skipToGroupEnd lets the composer keep what this group drew before, so the button
            // keeps its last output without being called again.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}

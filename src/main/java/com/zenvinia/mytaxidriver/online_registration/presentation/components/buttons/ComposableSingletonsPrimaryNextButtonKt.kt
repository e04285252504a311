package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

object ComposableSingletonsPrimaryNextButtonKt {
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1928408915,
        false
    ) { composer: Composer, i: Int ->
        // Skip when nothing changed and the composer allows skipping
        if ((i and 0xb) != 2 || !composer.skipping) {
            // The shape is rebuilt on every run of this body because it is not remembered.
            var shape = RoundedCornerShape(12.dp)
            // painterResource takes the composer, so it has to be called here inside the
            // composable body and not when the object is initialised.
            var painter = painterResource(R.drawable.ic_passed, composer, 0)
            // There are two separate reads of AppTheme.colorScheme. This one gives the text color,
            // and the one below gives the background.
            var colorScheme = AppTheme.colorScheme
            var contentColorFulPositive = colorScheme.contentColorFulPositive
            var backgroundColorScheme = AppTheme.colorScheme
            ButtonWithLeftIcon(
                modifier = null,
                isLoading = false,
                shape = shape,
                text = "Litsenziya olish",
                textColor = contentColorFulPositive,
                backgroundColor = backgroundColorScheme.backgroundSecondary,
                image = painter,
                onButtonClick = { },
                composer,
                14683184,
                1,
            )
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal fun getLambda_1(): Function2<Composer, Int, Unit> = lambda_1
}

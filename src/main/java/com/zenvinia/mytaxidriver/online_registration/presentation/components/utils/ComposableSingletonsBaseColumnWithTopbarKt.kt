/*
 * Holds shared composable lambdas: a back-arrow image tinted with the theme's contentPrimary
 * color, an empty column body, and a sample that renders BaseColumnWithTopBar with that empty
 * body.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object ComposableSingletonsBaseColumnWithTopbarKt {
    internal var `lambda-1`: @Composable () -> Unit = {
        Image(
            painter = painterResource(
                id = R.drawable.auth_back_btn
            ),
            contentDescription = "Back icon button",
            colorFilter = ColorFilter.tint(
                color = AppTheme.colorScheme.contentPrimary
            )
        )
    }

    internal var `lambda-2`: @Composable ColumnScope.() -> Unit = {}

    /**
     * `lambda-2` is read at the moment this lambda runs, so reassigning that var changes what this
     * sample shows inside the column.
     */
    internal var `lambda-3`: @Composable () -> Unit = {
        BaseColumnWithTopBar { `lambda-2`() }
    }
}

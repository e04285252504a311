/*
 * Provides RowScope content for a button: the ball_history string in the primary content color,
 * using the headlineNormal style set to 18sp at weight 700.
 */
package com.zenvinia.mytaxidriver.priority.presentation.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * The RowScope receiver matches the content slot of Material 3 buttons, so this value can be
 * passed there directly.
 */
val energyHistoryButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.ball_history),
        color = AppTheme.colorScheme.contentPrimary,
        style = AppTheme.typography.headlineNormal.copy(
            fontSize = 18.sp,
            fontWeight = FontWeight(700)
        )
    )
}

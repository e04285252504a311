/*
 * Draws the auth_back_btn drawable tinted with the theme's primary content color, with a null
 * content description so accessibility services treat it as decoration.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun AboutCarIcon() {
    Image(
        painter = painterResource(id = R.drawable.auth_back_btn),
        contentDescription = null,
        colorFilter = ColorFilter.tint(color = AppTheme.colorScheme.contentPrimary)
    )
}

/*
 * Draws the balance refresh icon rotated by the angle held in a shared Animatable, which
 * rotateBalanceAndLoad animates before a balance reload.
 */
package com.zenvinia.mytaxidriver.menu.presentation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun BalanceRefreshIcon(rotationAngle: Animatable<Float, AnimationVector1D>) {
    Icon(
        painter = painterResource(id = R.drawable.ic_new_refresh),
        contentDescription = "",
        modifier = Modifier.rotate(rotationAngle.value),
        tint = AppTheme.colorScheme.contentSecondary,
    )
}

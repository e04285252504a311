/*
 * Keeps three composable lambdas as shared singletons, so the same instances can be reused
 * wherever they are needed. The first two are column-scoped and draw an icon tinted with
 * AppTheme's contentPrimary colour, which is read when they compose. The third renders
 * StoryDetailsScreenContent with its defaults.
 */
package com.zenvinia.mytaxidriver.story.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

internal object ComposableSingletonsStoryDetailsScreenKt {
    /**
     * Because padding follows fillMaxSize, the 8 dp inset is taken inside the full available size,
     * and the centred icon shrinks to fit rather than overflowing.
     */
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_dislike_story),
            contentDescription = "Dislike button",
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary),
        )
    }
    /**
     * Same layout and tint as lambda1; only the drawable and content description differ.
     */
    val lambda2: @Composable (ColumnScope.() -> Unit) = {
        Image(
            painter = painterResource(R.drawable.ic_like_story),
            contentDescription = "Like button",
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            alignment = Alignment.Center,
            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary),
        )
    }
    /**
     * Every StoryDetailsScreenContent argument is left at its default.
     */
    val lambda3: @Composable (() -> Unit) = { StoryDetailsScreenContent() }
}

/*
 * Wraps a Material 3 Scaffold whose top bar shows a centred title and a back arrow button that
 * calls onBackClick. The bar and the screen share containerColor, so the bar blends into the
 * background. Content goes in a full-size Box padded by the Scaffold's inner padding, so it starts
 * below the bar.
 */
package com.zenvinia.mytaxidriver.core.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * A screen with a centred title and a back arrow; content fills the space below the bar.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaffoldWithTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    onBackClick: () -> Unit = {},
    containerColor: Color = AppTheme.colorScheme.backgroundPrimary,
    content: @Composable () -> Unit
) {
    // The caller's modifier is applied to the Scaffold, not to the inner Box.
    Scaffold(
        modifier = modifier,
        containerColor = containerColor,
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = title,
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.headlineNormal
                    )
                },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The text is the icon's content description, which accessibility services
                        // read aloud.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            "Back icon button",
                            tint = AppTheme.colorScheme.contentPrimary
                        )
                    }
                },
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = containerColor)
            )
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding)
        ) {
            // content is not given the padding values, because the enclosing Box already keeps it
            // clear of the top bar.
            content()
        }
    }
}

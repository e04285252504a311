/*
 * Lays out a screen as a vertical column whose first child is a centered top app bar, with the
 * caller's content lambda supplying everything below it. The bar takes its colors from AppTheme's
 * color scheme and styles the title in Lato at weight 700 and 18sp. The back and trailing buttons
 * appear only when their flags are set, and each calls the matching callback. A preview composable
 * wraps in DriverAppPreviewTheme.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark

/**
 * Every parameter except content has a default, so a bare call shows an empty title, a back arrow
 * that does nothing and no trailing button. trailingIcon is a drawable resource id and is read
 * only when isTrailingVisible is true.
 */
@Composable
fun BaseColumnWithTopBar(
    modifier: Modifier = Modifier,
    title: String = "",
    isBackVisible: Boolean = true,
    onBackPressed: () -> Unit = {},
    onActionPressed: () -> Unit = {},
    isTrailingVisible: Boolean = false,
    trailingIcon: Int = R.drawable.ic_log_out_profile,
    content: @Composable ColumnScope.() -> Unit
) {
    // The caller's modifier sizes and pads the whole column, bar included, and top arrangement
    // keeps the bar first with content directly beneath it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Zero window insets mean the bar reserves no system-bar padding of its own, so any
        // status-bar spacing has to come from the surrounding layout or modifier.
        CenterAlignedTopAppBar(
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = AppTheme.colorScheme.backgroundPrimary,
                navigationIconContentColor = AppTheme.colorScheme.contentPrimary,
                titleContentColor = AppTheme.colorScheme.contentPrimary
            ),
            title = {
                Text(
                    text = title,
                    style =
                        TextStyle(
                            fontFamily = FontFamily(Font(R.font.lato_regular)),
                            fontWeight = FontWeight.W700,
                            fontSize = 18.sp
                        )
                )
            },
            navigationIcon = {
                if (isBackVisible) {
                    // When isBackVisible is false the navigation slot stays empty, and the
                    // centered title keeps its position.
                    IconButton(onClick = onBackPressed) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Back"
                        )
                    }
                }
            },
            actions = {
                if (isTrailingVisible) {
                    IconButton(
                        onClick = onActionPressed
                    ) {
                        // An Image tinted with contentPrimary is used for the drawable so it
                        // matches the back arrow's navigationIconContentColor.
                        Image(
                            painter = painterResource(trailingIcon),
                            contentDescription = "Trailing icon button",
                            colorFilter = ColorFilter.tint(AppTheme.colorScheme.contentPrimary)
                        )
                    }
                }
            },
            windowInsets =
                WindowInsets(
                    left = 0.dp,
                    top = 0.dp,
                    right = 0.dp,
                    bottom = 0.dp
                )
        )
        // The content runs in ColumnScope, so its children can use column modifiers such as weight
        // and stack below the bar.
        content()
    }
}

@PreviewLightDark
@Composable
fun BaseColumnPreview() {
    DriverAppPreviewTheme {
    }
}

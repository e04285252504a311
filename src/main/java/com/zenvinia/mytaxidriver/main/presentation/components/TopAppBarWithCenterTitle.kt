/*
 * Draws a Material 3 center-aligned top bar with the given title in headlineMedium style on the
 * theme background color. A leading back-arrow button hands its click to onBackClicked, and the
 * bar does no navigation itself.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Opt-in is required because CenterAlignedTopAppBar and its color defaults are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarWithCenterTitle(
    title: String,
    onBackClicked: () -> Unit,
) {
    // No actions slot is passed, so the trailing side of the bar stays empty.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = MaterialTheme.typography.headlineMedium
            )
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        ),
        navigationIcon = {
            IconButton(
                onClick = { onBackClicked() },
                content = {
                    Icon(Icons.Default.ArrowBack, contentDescription = "back")
                }
            )
        }
    )
}

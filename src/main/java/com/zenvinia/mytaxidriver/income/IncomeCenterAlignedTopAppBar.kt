/*
 * Draws the income screen's top bar, with a centred title from the income string resource and a
 * back arrow that passes IncomeContract.Intent.Back to the supplied event callback when tapped.
 * The bar takes the theme's background colour and the title takes the onTertiaryContainer colour,
 * so both follow the current MaterialTheme.
 */
package com.zenvinia.mytaxidriver.income

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.income.presentation.IncomeContract

/**
 * The opt-in is required because CenterAlignedTopAppBar and its colour defaults are experimental
 * Material 3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IncomeCenterAlignedTopAppBar(event: (IncomeContract.Intent) -> Unit) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                stringResource(R.string.income),
                style = MaterialTheme.typography.headlineMedium
            )
        },
        navigationIcon = {
            IconButton(onClick = { event(IncomeContract.Intent.Back) }) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "backIcon"
                )
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.onTertiaryContainer,
        ),
    )
}

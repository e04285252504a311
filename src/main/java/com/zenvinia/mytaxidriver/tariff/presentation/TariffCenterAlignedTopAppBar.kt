/*
 * Draws a top bar with a centered title from the tariffs_ string and a back arrow that sends
 * TariffContract.Intent.Back to the given event handler, leaving navigation to whoever handles
 * that intent. The container uses the theme background colour, so the bar matches the screen
 * behind it.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R

@Suppress("ktlint:standard:function-naming")
@Composable
fun TariffCenterAlignedTopAppBar(event: (TariffContract.Intent) -> Unit) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(R.string.tariffs_),
                style = MaterialTheme.typography.headlineMedium,
            )
        },
        navigationIcon = {
            IconButton(onClick = { event(TariffContract.Intent.Back) }) {
                // The contentDescription is a fixed string rather than a resource, so screen
                // readers announce "backIcon" as written in every locale.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "backIcon",
                )
            }
        },
        colors =
            TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                titleContentColor = MaterialTheme.colorScheme.onTertiaryContainer,
            ),
    )
}

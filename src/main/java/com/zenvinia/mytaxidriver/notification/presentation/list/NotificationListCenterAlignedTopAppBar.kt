/*
 * Draws the notification list's top bar: a centred title, a back button on the left and a
 * mark-all-as-read button on the right. Neither button does any work itself. Each one only passes
 * a fixed intent to the event callback, so the code that handles the intents decides what actually
 * happens.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R

@Composable
fun NotificationListCenterAlignedTopAppBar(
    event: (NotificationContract.Intent) -> Unit
) {
    // Remembering the lambda keyed on event keeps the same onClick instance across recompositions
    // while event stays unchanged. Passing a different callback builds a new lambda.
    val onBack = remember(event) {
        { event(NotificationContract.Intent.Back) }
    }

    // Built the same way as onBack, so a stable event callback gives IconButton a stable onClick.
    val onMarkAll = remember(event) {
        { event(NotificationContract.Intent.MarkAsReadAll) }
    }

    CenterAlignedTopAppBar(
        title = {
            Text(text = stringResource(R.string.news))
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        },
        actions = {
            IconButton(onClick = onMarkAll) {
                Icon(
                    imageVector = Icons.Filled.DoneAll,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.onTertiaryContainer
        )
    )
}

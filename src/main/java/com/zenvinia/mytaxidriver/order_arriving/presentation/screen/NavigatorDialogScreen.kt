/*
 * Builds the navigator picker sheet: a header with a back arrow and a title, then the list of
 * navigator apps taken from OpenMapUseCase. The back arrow only calls onClick. A picked entry goes
 * to onItemClick, and what happens next is up to the caller. The file also holds a Row-scoped
 * label for navigator names.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.presentation.settings.components.BaseBottomSheet
import com.zenvinia.mytaxidriver.order_arriving.domain.usecase.impl.OpenMapUseCase

/**
 * Lets the driver pick a navigator app; onClick closes the sheet, onItemClick gets the chosen
 * name and package.
 */
@Composable
fun NavigatorBottomSheetScreen(
    onClick: () -> Unit,
    onItemClick: (Map.Entry<String, String>) -> Unit,
) {
    BaseBottomSheet {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onClick) {
                // The right-pointing arrow is turned 180 degrees so it points back. The empty
                // description gives it no spoken label.
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "",
                    modifier = Modifier.rotate(180f),
                    tint = AppTheme.colorScheme.contentSecondary
                )
            }
            Text(
                text = stringResource(R.string.settings_screen_navigation),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )
        }
        // A new OpenMapUseCase is made on each recomposition, and only its map is read.
        // NavigatorListContent is built around that map and onItemClick, and its Content is drawn
        // with it as receiver.
        with(NavigatorListContent(OpenMapUseCase().map, onItemClick)) { Content() }
    }
}

/**
 * This is an extension on RowScope, so it can only be called inside a Row. It draws the name as
 * given, in titleSmall and contentPrimary.
 */
@Composable
fun RowScope.NavigatorButtonLabel(navigator: String) {
    Text(text = navigator, color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
}

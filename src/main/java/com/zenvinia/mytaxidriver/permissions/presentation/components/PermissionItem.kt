/*
 * Renders one permission entry as a full-width column with two texts spaced 10dp apart. The first
 * is the item's name resource in 16sp semibold primary color, and the second is its description
 * resource in 14sp regular secondary color. Both strings come from the resource ids held by
 * PermissionItem. A private preview renders one fixed sample.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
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
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionItem
import com.zenvinia.mytaxidriver.permissions.domain.model.PermissionType

@Composable
fun PermissionListItem(modifier: Modifier = Modifier, permissionItem: PermissionItem) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the 12dp padding are
    // applied after it, and the padding insets the texts inside the full width.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // stringResource resolves the id during composition, so the shown text follows the current
        // locale and configuration.
        Text(
            text = stringResource(permissionItem.nameRes),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W600,
                fontFamily = FontFamily(Font(R.font.lato_semibold)),
            )
        )
        // Same structure as the name text, but smaller, lighter and in the secondary content
        // color, so the description reads as subordinate.
        Text(
            text = stringResource(permissionItem.descriptionRes),
            style = TextStyle(
                color = AppTheme.colorScheme.contentSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            )
        )
    }
}

@PreviewLightDark
@Composable
private fun PermissionsListScreenContentPr() {
    // The preview renders the item inside DriverAppPreviewTheme with a fixed battery-optimization
    // entry and real string ids.
    DriverAppPreviewTheme {
        PermissionListItem(
            permissionItem = PermissionItem(
                permissionType = PermissionType.REQUEST_IGNORE_BATTERY_OPTIMIZATION_PERMISSION,
                nameRes = R.string.energy_saving,
                descriptionRes = R.string.request_battery_ignore_optimzation
            )
        )
    }
}

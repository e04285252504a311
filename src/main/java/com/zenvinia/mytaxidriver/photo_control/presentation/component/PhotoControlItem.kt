/*
 * Renders one photo-control entry as a clickable row made of a round status badge, a title and
 * comment column, and a trailing chevron. The item's status picks the badge color, icon, icon tint
 * and comment color through four parallel when expressions. The title comes from GetItemName, and
 * the comment falls back to a string resource when empty. A preview shows an approved sample in
 * light and dark themes.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType

@Composable
fun PhotoControlItem(item: PhotoControlItem, onClick: () -> Unit) {

    // Each of these when expressions is used as a value and has no else branch, so adding a status
    // value to PhotoControlStatus breaks compilation here until all four mappings handle it.
    val accentColor = when (item.status) {
        PhotoControlStatus.APPROVED -> AppTheme.colorScheme.contentColorFulAccent
        PhotoControlStatus.REJECTED -> AppTheme.colorScheme.contentColorFulNegative
        PhotoControlStatus.CHECKING -> AppTheme.colorScheme.coversSurfaceGHighest
        PhotoControlStatus.REQUIRED -> AppTheme.colorScheme.contentColorFulNegative
    }

    // White icons sit on the colored badges. CHECKING is the one status that pairs a
    // contentPrimary icon with its coversSurfaceGHighest badge.
    val iconTint = when (item.status) {
        PhotoControlStatus.APPROVED -> AppTheme.colorScheme.immutableWhite
        PhotoControlStatus.REJECTED -> AppTheme.colorScheme.immutableWhite
        PhotoControlStatus.CHECKING -> AppTheme.colorScheme.contentPrimary
        PhotoControlStatus.REQUIRED -> AppTheme.colorScheme.immutableWhite
    }

    val commentColor = when (item.status) {
        PhotoControlStatus.APPROVED -> AppTheme.colorScheme.contentColorFulAccent
        PhotoControlStatus.REJECTED -> AppTheme.colorScheme.contentColorFulNegative
        PhotoControlStatus.CHECKING -> AppTheme.colorScheme.coversContentSecondary
        PhotoControlStatus.REQUIRED -> AppTheme.colorScheme.contentColorFulNegative
    }

    // REQUIRED shares REJECTED's cross icon, white tint and negative colors, so the two statuses
    // look the same and differ only in their text.
    val iconRes = when (item.status) {
        PhotoControlStatus.APPROVED -> R.drawable.ic_tick
        PhotoControlStatus.REJECTED -> R.drawable.ic_cross
        PhotoControlStatus.CHECKING -> R.drawable.ic_under_process
        PhotoControlStatus.REQUIRED -> R.drawable.ic_cross
    }
    // When item.clickEnabled is false, the row ignores taps, but the chevron is still drawn.
    // Padding comes after clickable, so the tap area includes the 12dp padding.
    Row(
        modifier = Modifier
            .clickable(item.clickEnabled, onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before the background, so the accent fill is drawn inside the circular
        // shape rather than as a square.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(AppTheme.shape.circular)
                .background(accentColor),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "status icon",
                colorFilter = ColorFilter.tint(iconTint)
            )
        }

        // weight(1f) gives the text column all the width left over, which keeps the chevron pinned
        // to the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = item.GetItemName(),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.labelLarge
            )

            Text(
                text = item.comment.ifEmpty { stringResource(item.commentId) },
                color = commentColor,
                style = AppTheme.typography.labelNormal.copy(fontWeight = FontWeight.Medium)
            )
        }

        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            painter = painterResource(R.drawable.chevron_right_16),
            contentDescription = null,
            tint = AppTheme.colorScheme.contentPrimary
        )
    }
}

/**
 * Returns the item's own name for PHOTO_CONTROL entries and the selfie inspection string for any
 * other type. It must be called from composition because it reads stringResource.
 */
@Composable
fun PhotoControlItem.GetItemName(): String {
    return if (type == PhotoControlType.PHOTO_CONTROL) {
        name
    } else stringResource(R.string.selfi_inspection)
}

/**
 * Tracing this sample: APPROVED gives a tick on an accent badge, PHOTO_CONTROL shows "Test name"
 * as the title, and the non-empty comment shows "Test comment".
 */
@PreviewLightDark
@Composable
private fun PhotoControlItemPr() {
    DriverAppPreviewTheme {
        PhotoControlItem(
            PhotoControlItem(
                photoControlTypeId = 1,
                name = "Test name",
                comment = "Test comment",
                alias = "Web Verification",
                status = PhotoControlStatus.APPROVED,
                clickEnabled = true,
                type = PhotoControlType.PHOTO_CONTROL
            )
        ) {}
    }
}

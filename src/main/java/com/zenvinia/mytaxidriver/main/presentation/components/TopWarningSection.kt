/*
 * Renders a capped list of warning cards for the home screen, each a tappable row with a red cross
 * badge, a one-line title and comment, and a trailing arrow. TopWarningSection takes at most
 * MaxWarningLimit entries from the set in its iteration order and hands each to
 * HomeTopWarningItem. It passes its onClick through, so a tap reports the tapped model back to the
 * caller. Each card picks its title and comment text field by field, from either the model's own
 * strings or its resource ids. The preview shows the section in light and dark themes with two and
 * three warnings.
 */
package com.zenvinia.mytaxidriver.main.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.domain.model.HomeWarningUiModel
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType

/**
 * Upper bound on cards drawn. With 5 warnings in the set only the first 3 in iteration order
 * appear, and with 0 the section draws nothing.
 */
internal const val MaxWarningLimit = 3

/**
 * The caller decides which warnings survive the cap, because a set that keeps insertion order (as
 * setOf does) determines which entries come first. onClick defaults to a no-op.
 */
@Composable
internal fun TopWarningSection(
    modifier: Modifier = Modifier,
    warningUiModels: Set<HomeWarningUiModel>,
    onClick: (HomeWarningUiModel) -> Unit = {}
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // Only the first few warnings are shown
            warningUiModels.take(MaxWarningLimit).forEach { warningUiModel ->
                HomeTopWarningItem(
                    warningUiModel = warningUiModel,
                    onClick = onClick
                )
            }
        }
    }
}

@Composable
internal fun HomeTopWarningItem(
    modifier: Modifier = Modifier,
    warningUiModel: HomeWarningUiModel,
    onClick: (HomeWarningUiModel) -> Unit = {}
) {
    // Modifier order matters here. The first horizontal padding insets the card from the screen
    // edges, then clip and background give it its rounded shape. Clickable comes after clip, so
    // the ripple stays inside the rounded shape, and the last padding spaces the content within
    // the tappable area. Moving clickable before the first padding would make the outer margin
    // tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(color = AppTheme.colorScheme.backgroundPrimary)
            .clickable { onClick(warningUiModel) }
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge is the cross icon on a negative-coloured rounded square, padded 10dp on each
        // side.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(
                    color = AppTheme.colorScheme.contentColorFulNegative
                )
                .padding(10.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_cross),
                contentDescription = warningUiModel.name,
                tint = AppTheme.colorScheme.immutableWhite
            )
        }
        // weight(1f) lets the text column take whatever width the badge and arrow leave. Long text
        // is therefore ellipsized instead of pushing the arrow off the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Photo-control warnings use the model's name string directly. Any other type looks up
            // nameResId, so for those types nameResId must point to a valid string resource.
            val title = if (warningUiModel.type is PhotoControlType) warningUiModel.name else stringResource(warningUiModel.nameResId)
            Text(
                text = title,
                color = AppTheme.colorScheme.contentPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.titleSmall
            )
            // An empty comment falls back to the commentResId string, so commentResId must be
            // valid whenever comment can be empty.
            val comment = warningUiModel.comment.ifEmpty { stringResource(warningUiModel.commentResId) }
            Text(
                text = comment,
                color = AppTheme.colorScheme.contentSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.labelNormal
            )
        }
        // The trailing arrow has no click handler of its own; taps on it are handled by the row's
        // clickable.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = warningUiModel.name,
            tint = AppTheme.colorScheme.contentTertiary
        )
    }
}

@PreviewLightDark
@Composable
private fun TopWarningSectionPr() {
    // Two sections are stacked 8dp apart to compare a two-item and a three-item list.
    DriverAppPreviewTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            TopWarningSection(
                warningUiModels = setOf(
                    HomeWarningUiModel(
                        type = PhotoControlType.HAS_DAMAGE,
                        nameResId = R.string.incorrect_photo,
                        commentResId = R.string.incorrect_photo_send_again
                    ),
                    HomeWarningUiModel(
                        type = PhotoControlType.DAMAGED_PHOTO,
                        nameResId = R.string.broken_screen_documents,
                        commentResId = R.string.broken_screen_documents_desc
                    )
                )
            )
            // Three entries are passed here, two of them built from identical arguments. Whether
            // the set holds two or three depends on HomeWarningUiModel's equality, and either way
            // it stays within the cap of 3.
            TopWarningSection(
                warningUiModels = setOf(
                    HomeWarningUiModel(
                        type = PhotoControlType.HAS_DAMAGE,
                        nameResId = R.string.incorrect_photo,
                        commentResId = R.string.incorrect_photo_send_again
                    ),
                    HomeWarningUiModel(
                        type = PhotoControlType.DAMAGED_PHOTO,
                        nameResId = R.string.broken_screen_documents,
                        commentResId = R.string.broken_screen_documents_desc
                    ),
                    HomeWarningUiModel(
                        type = PhotoControlType.DAMAGED_PHOTO,
                        nameResId = R.string.broken_screen_documents,
                        commentResId = R.string.broken_screen_documents_desc
                    )
                )
            )

        }
    }
}

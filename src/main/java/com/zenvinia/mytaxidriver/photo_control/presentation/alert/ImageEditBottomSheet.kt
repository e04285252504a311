/*
 * Shows a modal bottom sheet for one photo-control image, offering a delete action and an edit
 * action. ImageEditBottomSheet owns the sheet state and turns the image into a file name plus two
 * no-argument callbacks. ImageEditBottomSheetContent draws the panel, and ImageEditItem draws each
 * tappable row. Dismissal, edit and delete are all passed back to the caller, so the sheet keeps
 * no state of its own beyond its expansion state.
 */
package com.zenvinia.mytaxidriver.photo_control.presentation.alert

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState
import com.zenvinia.mytaxidriver.photo_control.presentation.component.PhotoControlItemDivider

/**
 * The caller decides what happens on dismiss, edit or delete; this sheet never hides itself after
 * a tap.
 */
@Composable
fun ImageEditBottomSheet(
    image: ImageHandlerState,
    onDismiss: () -> Unit,
    onEdit: (ImageHandlerState) -> Unit,
    onDelete: (ImageHandlerState) -> Unit
) {
    // With the partially expanded state skipped, the sheet opens straight to full height and has
    // no half-open stop.
    val modalBottomSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The container is transparent and has no elevation or built-in handle, so the content draws
    // its own handle and rounded background. A swipe down or a tap outside the sheet calls
    // onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.fillMaxWidth(),
        sheetState = modalBottomSheetState,
        containerColor = Color.Transparent,
        tonalElevation = 0.dp,
        dragHandle = null
    ) {
        // Requires image.imageFile to be set, because the !! throws when it is null. The lambdas
        // capture the image, so the content works only with a name and plain callbacks.
        ImageEditBottomSheetContent(
            image.imageFile!!.name,
            onEdit = { onEdit(image) },
            onDelete = { onDelete(image) }
        )
    }
}

/**
 * Takes no sheet state, so it can be rendered on its own, as the preview below does.
 */
@Composable
fun ImageEditBottomSheetContent(
    fileName: String,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(6.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Drawn above the rounded panel with a 6dp gap, on the sheet's transparent background.
        DragHandle(height = 3.dp)
        // Clipping comes before the background so the colour follows the rounded top corners. The
        // navigation-bar inset is applied inside the background, so the panel colour extends
        // behind the system bar while the rows stay above it.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(AppTheme.colorScheme.backgroundPrimary)
                .padding(top = 12.dp, bottom = 16.dp)
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = fileName,
                style = AppTheme.typography.titleSmall,
                color = AppTheme.colorScheme.contentPrimary
            )
            Card(
                modifier = Modifier.padding(horizontal = 16.dp),
                shape = AppTheme.shape.secondaryContainer,
                colors = CardDefaults.cardColors(containerColor = AppTheme.colorScheme.coversSurfaceGBase)
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Delete comes first and uses the negative colour; edit follows in the accent
                    // colour.
                    ImageEditItem(
                        iconRes = R.drawable.ic_delete_outlined,
                        textRes = R.string.delete_image,
                        color = AppTheme.colorScheme.contentColorFulNegative,
                        onClick = onDelete
                    )
                    PhotoControlItemDivider()
                    ImageEditItem(
                        iconRes = R.drawable.ic_edit_outlined,
                        textRes = R.string.edit,
                        color = AppTheme.colorScheme.contentColorFulAccent,
                        onClick = onEdit
                    )
                }
            }
        }
    }
}

/**
 * Renders one full-width row in which the icon and label share the same colour and string
 * resource.
 */
@Composable
fun ImageEditItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    color: Color,
    onClick: () -> Unit
) {
    // Because clickable comes before the vertical padding, taps and the ripple cover the whole
    // 15dp band above and below the content, not just the icon and text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding()
            .padding(vertical = 15.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label string doubles as the icon's accessibility description.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(textRes),
            tint = color
        )
        Text(
            text = stringResource(textRes),
            color = color,
            style = AppTheme.typography.titleSmall
        )
    }
}

/**
 * Renders the content with a fixed sample file name and empty callbacks, inside the preview theme.
 */
@PreviewLightDark
@Composable
private fun ImageEditBottomSheetContentPr() {
    DriverAppPreviewTheme {
        ImageEditBottomSheetContent(
            fileName = "03-06-20, 16:08",
            onEdit = {},
            onDelete = {}
        )
    }
}

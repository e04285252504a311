/*
 * Renders the permissions screen: a title, a rounded list of permission rows and a Next button
 * pinned to the bottom, all inside a BottomSheetScaffold whose sheet shows a location-information
 * or permission-denial prompt. The screen holds no state of its own. It reads everything from
 * PermissionsContract.UiState and reports user actions only as Intents through the event callback.
 * The caller owns bottomSheetScaffoldState, so it decides when the sheet opens and, through the
 * UiState, when the scrim shows. BottomSheetContent chooses the sheet body from the UiState's
 * content type.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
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
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.permissions.presentation.alert.LocationInformationContent
import com.zenvinia.mytaxidriver.permissions.presentation.alert.PermissionDenialContent
import com.zenvinia.mytaxidriver.permissions.presentation.components.PermissionListItem
import com.zenvinia.mytaxidriver.permissions.presentation.components.PermissionListItemDivider
import com.zenvinia.mytaxidriver.permissions.presentation.components.ScrimBackground
import com.zenvinia.mytaxidriver.permissions.presentation.contract.PermissionsContract
import com.zenvinia.mytaxidriver.permissions.utils.BottomSheetContentType

@Composable
fun PermissionsListScreenContent(
    uiState: PermissionsContract.UiState,
    event: (PermissionsContract.Intent) -> Unit,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
) {
    // With peek height 0, no drag handle and swiping disabled, the collapsed sheet takes up no
    // space and the user cannot drag it, so it opens and closes only through
    // bottomSheetScaffoldState. The transparent container and zero elevations leave the alert
    // content to draw its own surface.
    BottomSheetScaffold(
        sheetContent = {
            BottomSheetContent(
                bottomSheetContentType = uiState.bottomSheetContentType,
                onLocationConfirmation = { event(PermissionsContract.Intent.LocationInfoConfirmation) },
                onPermissionDenialConfirmation = { event(PermissionsContract.Intent.PermissionDenialConfirmation) },
            )
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetPeekHeight = 0.dp,
        sheetContainerColor = Color.Transparent,
        sheetTonalElevation = 0.dp,
        sheetShadowElevation = 0.dp,
        sheetDragHandle = {},
        sheetSwipeEnabled = false,
    ) { padding ->
        ScrimBackground(
            visible = uiState.scrimVisible,
        ) {
            // A Box is used so the Next button can sit on the bottom edge through align while the
            // column stacks from the top start. The button is outside the column, so its position
            // does not depend on how many permissions are listed.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
                    .background(AppTheme.colorScheme.backgroundPrimary)
                    .padding(
                        start = 16.dp,
                        top = 32.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = stringResource(id = R.string.permission),
                        style = TextStyle(
                            color = AppTheme.colorScheme.contentPrimary,
                            fontSize = 32.sp,
                            fontWeight = FontWeight.W700,
                            fontFamily = FontFamily(Font(R.font.lato_bold)),
                        ),
                    )
                    // The clip comes before background so the filled surface takes the container
                    // shape. With the order reversed, the background would be drawn unclipped with
                    // square corners.
                    LazyColumn(
                        modifier =
                        Modifier
                            .fillMaxWidth()
                            .clip(AppTheme.shape.secondaryContainer)
                            .background(AppTheme.colorScheme.surfaceSecondary),
                    ) {
                        itemsIndexed(
                            items = uiState.permissionsList,
                        ) { index, item ->
                            PermissionListItem(permissionItem = item)
                            // Dividers go only between rows. For three items, indices 0 and 1 get
                            // a divider and index 2, the lastIndex, does not. An empty list draws
                            // no rows and no dividers.
                            if (index < uiState.permissionsList.lastIndex) PermissionListItemDivider()
                        }
                    }
                }
                // The button is always enabled. A press only sends OnNextClick, and what happens
                // next is decided by whoever handles the intent.
                PrimaryNextButton2(
                    modifier = Modifier
                        .align(Alignment.BottomCenter),
                    enabled = true,
                    text = stringResource(id = R.string.next),
                    onClick = { event(PermissionsContract.Intent.OnNextClick) },
                )
            }
        }
    }
}

/**
 * Maps the sheet content type to one alert composable and routes that alert's confirmation to the
 * matching callback. The screen turns each callback into its own Intent.
 */
@Composable
fun BottomSheetContent(
    bottomSheetContentType: BottomSheetContentType,
    onLocationConfirmation: () -> Unit,
    onPermissionDenialConfirmation: () -> Unit,
) {
    when (bottomSheetContentType) {
        is BottomSheetContentType.PermissionDeniedContent -> {
            // The denial case carries deniedPermissionType, so PermissionDenialContent can show
            // which permission was refused.
            PermissionDenialContent(
                deniedPermissionType = bottomSheetContentType.deniedPermissionType,
                onConfirmation = onPermissionDenialConfirmation,
            )
        }

        // Unlike the denial branch, this case carries no data and is matched by equality with a
        // single object rather than by an is type check.
        BottomSheetContentType.LocationInfoContent -> LocationInformationContent(onConfirmation = onLocationConfirmation)
    }
}

@Composable
@PreviewLightDark
private fun PermissionsListScreenContentPr() {
    DriverAppPreviewTheme {
    }
}

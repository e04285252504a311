/*
 * Shows a panel explaining that a permission was denied, with a title, a message chosen by the
 * denial type and one acknowledge button that calls onConfirmation. PermissionDenialContent builds
 * the panel and hands the message text to BodyContent. For a denied location permission,
 * BodyContent joins three strings and sets the middle one, the settings path, in italics. A
 * preview draws the location variant.
 */
package com.zenvinia.mytaxidriver.permissions.presentation.alert

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.BottomSheetSecondaryButton
import com.zenvinia.mytaxidriver.permissions.utils.PermissionDenialType

@Composable
internal fun PermissionDenialContent(
    modifier: Modifier = Modifier,
    deniedPermissionType: PermissionDenialType,
    onConfirmation: () -> Unit
) {
    // Clip comes before background, so the fill follows the rounded top corners.
    // navigationBarsPadding comes after the 16dp padding, so the fill also reaches under the
    // navigation bar while the content sits 16dp plus the bar inset from the edge.
    Column(
        modifier = modifier
            .clip(AppTheme.shape.topCornered)
            .background(AppTheme.colorScheme.backgroundBottomSheetDefault)
            .padding(16.dp)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetTitle(titleRes = R.string.attention)
        BottomSheetBody(
            modifier = Modifier.padding(top = 16.dp, bottom = 20.dp)
        ) {
            BodyContent(deniedPermissionType)
        }
        // The button only invokes onConfirmation, so hiding the panel is up to the caller.
        BottomSheetSecondaryButton(
            text = stringResource(R.string.understandable),
            onClick = onConfirmation
        )
    }
}

@Composable
fun BodyContent(
    deniedPermissionType: PermissionDenialType
) {
    // One style is shared by both branches, so the two messages look the same apart from the
    // italic span.
    val bodyTextStyle = TextStyle(
        color = AppTheme.colorScheme.contentPrimary,
        fontSize = 16.sp,
        fontWeight = FontWeight.W400,
        fontFamily = FontFamily(Font(R.font.lato_regular))
    )

    // Each PermissionDenialType value gets its own branch here, so any new value needs its own
    // message branch.
    when (deniedPermissionType) {
        PermissionDenialType.NOTIFICATION -> {
            Text(
                text = stringResource(R.string.notification_permission_denial_message),
                style = bodyTextStyle
            )
        }

        PermissionDenialType.LOCATION -> {
            // The text is built as message1 + settings path + message2. The empty SpanStyle
            // segments add nothing and fall back to bodyTextStyle, so only the path differs, by
            // being italic.
            val annotatedText = buildAnnotatedString {
                withStyle(style = SpanStyle()) {
                    append(stringResource(R.string.location_permission_denial_message1))
                }
                withStyle(style = SpanStyle(fontStyle = FontStyle.Italic)) {
                    append(stringResource(R.string.app_settings_path))
                }
                withStyle(style = SpanStyle()) {
                    append(stringResource(R.string.location_permission_denial_message2))
                }
            }
            Text(
                text = annotatedText,
                style = bodyTextStyle
            )
        }
    }
}

/**
 * The preview renders in light and dark themes with the location variant, which is the only one
 * that shows the italic span.
 */
@PreviewLightDark
@Composable
private fun InfoBottomSheetPr() {
    DriverAppPreviewTheme {
        PermissionDenialContent(
            modifier = Modifier
                .padding(top = 52.dp),
            deniedPermissionType = PermissionDenialType.LOCATION,
            onConfirmation = {}
        )
    }
}

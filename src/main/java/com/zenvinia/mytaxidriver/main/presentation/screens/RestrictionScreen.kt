/*
 * Shows a restriction screen whose message and pair of action buttons are chosen from a
 * LegalStatusResponse. The text and the buttons both test the same condition, an explicit
 * isSelfEmployed == false, so they always show the same variant. A null selfEmployment, a null
 * flag or true all fall to the licence variant. All navigation and actions are left to the caller
 * through lambda parameters. A helper composable appends a fixed-size inline placeholder after a
 * string, and a preview renders the screen with every argument at its default.
 */
package com.zenvinia.mytaxidriver.main.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.main.domain.model.LegalStatusResponse
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.ButtonWithLeftIcon
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.ButtonWithRightIcon
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.R

/**
 * Every parameter has a default, so the screen can be built with no arguments, as the preview
 * below does.
 */
@Composable
fun RestrictionScreenContent(
    response: LegalStatusResponse = LegalStatusResponse(),
    onBackClick: () -> Unit = {},
    selfEmploymentOnClick: () -> Unit = {},
    getLicenceOnClick: () -> Unit = {}
) {
    // Modifiers apply in order, so the background is drawn inside the system-bar insets rather
    // than behind them.
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.restriction),
        onBackPressed = onBackClick,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(
                    id = when {
                        // Only an explicit false selects the self-employment text. For example,
                        // selfEmployment = null makes the safe call yield null, which is not equal
                        // to false, so the licence text is shown.
                        response.selfEmployment?.isSelfEmployed == false -> R.string.self_employment_restriction_text
                        else -> R.string.licence_restriction_text
                    }
                ),
                style = androidx.compose.ui.text.TextStyle(
                    fontSize = 18.sp,
                    color = AppTheme.colorScheme.contentPrimary,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    fontWeight = FontWeight(500)
                )
            )
            // Inside the Column this weighted spacer takes all leftover height, pushing the
            // buttons to the bottom of the padded area.
            Spacer(modifier = Modifier.weight(1f))

            // This mirrors the text condition above, so the message and the buttons shown always
            // belong to the same case.
            when {
                response.selfEmployment?.isSelfEmployed == false -> {
                    // Self-employment is the pending step here, so it is offered as an action with
                    // a link icon.
                    ButtonWithRightIcon(
                        enabled = response.selfEmployment?.isSelfEmployed == false,
                        shape = RoundedCornerShape(12.dp),
                        text = stringResource(id = R.string.self_employment),
                        icon = painterResource(id = R.drawable.ic_link),
                        onClick = selfEmploymentOnClick
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The licence button routes its click to getLicenceOnClick, and its enabled
                    // state depends on both the licence and self-employment fields.
                    ButtonWithRightIcon(
                        enabled = response.license?.licenseIsActive == false && response.selfEmployment?.isSelfEmployed == true,
                        shape = RoundedCornerShape(12.dp),
                        text = stringResource(id = R.string.get_license),
                        icon = painterResource(id = R.drawable.ic_link),
                        onClick = getLicenceOnClick
                    )
                }

                else -> {
                    // Self-employment counts as done in this branch, so the button is shown
                    // disabled with the passed icon, in the positive content colour on the
                    // secondary background.
                    ButtonWithLeftIcon(
                        enabled = false,
                        shape = RoundedCornerShape(12.dp),
                        text = stringResource(id = R.string.self_employment),
                        contentColor = AppTheme.colorScheme.contentColorFulPositive,
                        disabledColor = AppTheme.colorScheme.backgroundSecondary,
                        icon = painterResource(id = R.drawable.ic_passed),
                        onClick = selfEmploymentOnClick
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // In this branch the licence action is always enabled.
                    ButtonWithRightIcon(
                        enabled = true,
                        shape = RoundedCornerShape(12.dp),
                        text = stringResource(id = R.string.get_license),
                        icon = painterResource(id = R.drawable.ic_link),
                        onClick = getLicenceOnClick
                    )
                }
            }
        }
    }
}

/**
 * Renders the given text followed by a reserved inline slot sized like a glyph.
 */
@Composable
fun TextWithDownArrow(
    text: String = "",
    style: TextStyle = TextStyle()
) {
    val annotatedString = buildAnnotatedString {
        append(text)
        // The id must match the key in the map below. When no content is registered for it,
        // Compose renders the alternate text "[icon]" instead.
        appendInlineContent("inlineContent", "[icon]")
    }

    // The placeholder is a 24sp square, centred vertically on the text line. Using sp means it
    // scales with the user's font size setting.
    val inlineContent = mapOf(
        "inlineContent" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = {

            }
        )
    )
    Text(
        text = annotatedString,
        inlineContent = inlineContent,
        style = style
    )
}

@PreviewLightDark
@Composable
private fun RestrictionScreenPreview() {
    // With all arguments defaulted, the preview shows whichever branch the default
    // LegalStatusResponse selects.
    DriverAppPreviewTheme {
        RestrictionScreenContent()
    }
}

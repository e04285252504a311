/*
 * Renders a driver's registration status screen from a status string: a logo, three stacked status
 * rows styled by that status, a message or link area, and action buttons chosen by status.
 * DriverCreateStatusScreenContent owns the pull-to-refresh state, while the caller supplies both
 * the refreshing flag and onRefresh; the same flag also puts every status row into its loading
 * look. Every branch compares the status against the status field of DriverStatusEnum values, so a
 * null or unrecognised string falls into the else branches. A separate helper opens a chooser for
 * a fixed map location.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.online_registration.presentation.RegistrationActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverRequestStatusButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverStatusEnum
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverStatusScreenButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.DriverStatusScreenButtonType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.StatusButtonType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.buildSpannable
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.DriverStatusNotificationBox

/**
 * Screen body that is stateless apart from scroll and pull state; the caller must switch
 * refreshing to true while loading and back to false afterwards, or the indicator stays visible.
 */
@Composable
fun DriverCreateStatusScreenContent(
    onGoToOffice: () -> Unit = {},
    onLogin: () -> Unit = {},
    onReRegister: () -> Unit = {},
    status: String? = null,
    refreshing: Boolean = false,
    onRefresh: () -> Unit = {},
    rejectionReason: String = "",
) {
    // Remembered across recompositions; onRefresh runs when the user pulls past the threshold, and
    // the indicator follows the refreshing value passed in rather than tracking its own.
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)

    // pullRefresh sits on the outer Box so it receives the nested scroll events that the scrolling
    // Column below passes up, and the Box lets the indicator be layered over the content.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // verticalScroll lets the content grow taller than the screen, and it is also what
        // produces the overscroll that triggers pull-to-refresh.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            HeightSpacer(height = 24.dp)
            Image(
                painter = painterResource(id = R.drawable.driver_app_logo),
                contentDescription = "Driver App logo",
                modifier = Modifier.size(112.dp),
            )
            HeightSpacer(height = 56.dp)
            StatusSection(status, refreshing)
            Spacer(modifier = Modifier.weight(1f))
            // Approved drivers see the tappable link section; every other status, including null,
            // gets the notification box.
            if (status == DriverStatusEnum.APPROVED.status) {
                TelegramLinkSection(modifier = Modifier.clickable { openTelegram() })
            } else {
                DriverStatusNotificationBox(
                    suggestionText = when (status) {
                        DriverStatusEnum.IN_QUEUE.status -> stringResource(id = R.string.driver_suggestion_message)
                        DriverStatusEnum.IN_REVIEW.status -> stringResource(id = R.string.driver_suggestion_message)
                        DriverStatusEnum.APPROVED.status -> stringResource(id = R.string.driver_approved_message)
                        // The rejection reason is shown verbatim, so with the default empty string
                        // a rejected driver sees an empty message box.
                        DriverStatusEnum.REJECTED.status -> rejectionReason
                        else -> stringResource(id = R.string.driver_suggestion_message)
                    },
                )
            }
            HeightSpacer(height = 24.dp)
            // This when has no else branch, so a null, unknown or any other unlisted status
            // renders no action button at all.
            when (status) {
                DriverStatusEnum.IN_PHOTO_CONTROL.status -> DriverStatusScreenButton(
                    text = stringResource(R.string.go_to_office),
                    type = DriverStatusScreenButtonType.GO_TO_OFFICE,
                    onClick = onGoToOffice
                )

                DriverStatusEnum.IN_QUEUE.status -> DriverStatusScreenButton(
                    text = stringResource(R.string.go_to_office),
                    type = DriverStatusScreenButtonType.GO_TO_OFFICE,
                    onClick = onGoToOffice
                )

                DriverStatusEnum.IN_REVIEW.status -> DriverStatusScreenButton(
                    text = stringResource(R.string.go_to_office),
                    type = DriverStatusScreenButtonType.GO_TO_OFFICE,
                    onClick = onGoToOffice
                )

                DriverStatusEnum.APPROVED.status -> DriverStatusScreenButton(
                    text = stringResource(R.string.login),
                    type = DriverStatusScreenButtonType.LOGIN,
                    onClick = onLogin
                )

                // Rejected is the only status with two actions; the re-register button borrows the
                // LOGIN style but calls onReRegister.
                DriverStatusEnum.REJECTED.status -> Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    DriverStatusScreenButton(
                        text = stringResource(R.string.go_to_office),
                        type = DriverStatusScreenButtonType.GO_TO_OFFICE,
                        onClick = onGoToOffice
                    )
                    HeightSpacer(height = 8.dp)
                    DriverStatusScreenButton(
                        text = stringResource(R.string.re_register),
                        type = DriverStatusScreenButtonType.LOGIN,
                        onClick = onReRegister
                    )
                }
            }
            HeightSpacer(height = 16.dp)
        }
        // Declared after the Column so it is drawn on top of the scrolled content, pinned to the
        // top centre of the Box.
        PullRefreshIndicator(
            refreshing,
            pullRefreshState,
            Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Card with every corner rounded except the top-start one; the caller's modifier is applied first,
 * so its click handler covers the whole card, padding included.
 */
@Composable
private fun TelegramLinkSection(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                AppTheme.colorScheme.backgroundSecondary,
                RoundedCornerShape(topStart = 0.dp, topEnd = 16.dp, bottomEnd = 16.dp, bottomStart = 16.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        // The span is only styled, not clickable, because taps are handled by the clickable
        // modifier that the caller passes to the card.
        Text(
            text = buildSpannable(
                text = stringResource(R.string.opn_telegram_text),
                spanText = stringResource(R.string.opn_telegram_span_text),
                spanStyle = SpanStyle(color = AppTheme.colorScheme.contentColorFulAccent),
                isClickable = false
            ),
            modifier = Modifier.padding(16.dp),
            style = TextStyle(
                color = AppTheme.colorScheme.contentPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Launches a view intent limited to the Telegram app package, so no other app or browser is
 * offered.
 */
private fun openTelegram() {
    try {
        val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel"))
        telegramIntent.setPackage("org.telegram.messenger")
        // NEW_TASK is needed when startActivity is called from a context that is not an Activity.
        telegramIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If the app is not installed, startActivity throws here and the catch below swallows it,
        // so the tap has no visible effect.
        MyTaxiDriver.context.startActivity(telegramIntent)
    } catch (exception: Exception) {
        exception.printStackTrace()
    }
}

/**
 * Precondition: the context must be a RegistrationActivity, otherwise the cast below throws
 * ClassCastException.
 */
fun mapsChooser(context: Context) {
    val gmmIntentUri = Uri.parse("geo:40.0000000,70.0000000")
    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
    // A chooser makes the system list every app that can handle the geo URI, even when the user
    // has set a default maps app.
    val chooser = Intent.createChooser(mapIntent, "Maps")
    (context as RegistrationActivity).startActivity(chooser)
}

/**
 * Draws three progress steps whose styles depend on the status. For example, IN_REVIEW gives
 * BEHIND, SELECTED, DEFAULT; REJECTED gives BEHIND, BEHIND, ERROR; null gives BEHIND on all three.
 */
@Composable
private fun StatusSection(status: String?, refreshing: Boolean = false) {
    DriverRequestStatusButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.in_queue),
        painter = painterResource(id = R.drawable.ic_upload_infos),
        type = when (status) {
            DriverStatusEnum.IN_QUEUE.status -> StatusButtonType.SELECTED
            DriverStatusEnum.IN_REVIEW.status -> StatusButtonType.BEHIND
            DriverStatusEnum.APPROVED.status -> StatusButtonType.BEHIND
            DriverStatusEnum.REJECTED.status -> StatusButtonType.BEHIND
            // Photo control highlights the first step just as IN_QUEUE does, so these two statuses
            // produce identical rows.
            DriverStatusEnum.IN_PHOTO_CONTROL.status -> StatusButtonType.SELECTED
            else -> StatusButtonType.BEHIND
        },
        isLoading = refreshing
    )
    HeightSpacer(height = 16.dp)
    DriverRequestStatusButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(id = R.string.in_review),
        painter = painterResource(id = R.drawable.ic_in_review),
        type = when (status) {
            DriverStatusEnum.IN_QUEUE.status -> StatusButtonType.DEFAULT
            DriverStatusEnum.IN_REVIEW.status -> StatusButtonType.SELECTED
            DriverStatusEnum.APPROVED.status -> StatusButtonType.BEHIND
            DriverStatusEnum.REJECTED.status -> StatusButtonType.BEHIND
            // Before review begins (queue or photo control), this step stays DEFAULT; once past
            // review it becomes BEHIND.
            DriverStatusEnum.IN_PHOTO_CONTROL.status -> StatusButtonType.DEFAULT
            else -> StatusButtonType.BEHIND
        },
        isLoading = refreshing
    )
    HeightSpacer(height = 16.dp)
    DriverRequestStatusButton(
        modifier = Modifier.fillMaxWidth(),
        text = when (status) {
            // Only a rejection changes the label of the final step; every other status, null
            // included, shows the approved text.
            DriverStatusEnum.REJECTED.status -> stringResource(R.string.rejected)
            else -> stringResource(R.string.approved)
        },
        painter = painterResource(id = R.drawable.ic_checked),
        type = when (status) {
            DriverStatusEnum.IN_QUEUE.status -> StatusButtonType.DEFAULT
            DriverStatusEnum.IN_REVIEW.status -> StatusButtonType.DEFAULT
            DriverStatusEnum.APPROVED.status -> StatusButtonType.SELECTED
            // ERROR is the only place this screen uses that style, marking the final step
            // red-flagged for rejected drivers.
            DriverStatusEnum.REJECTED.status -> StatusButtonType.ERROR
            DriverStatusEnum.IN_PHOTO_CONTROL.status -> StatusButtonType.DEFAULT
            else -> StatusButtonType.BEHIND
        },
        isLoading = refreshing
    )
}

/**
 * Renders the queue state in light and dark themes, with pull-to-refresh idle and every callback
 * empty.
 */
@PreviewLightDark
@Composable
fun DriverCreateStatusScreenPreview() {
    DriverAppPreviewTheme {
        DriverCreateStatusScreenContent(
            onGoToOffice = {}, status = DriverStatusEnum.IN_QUEUE.status
        )
    }
}

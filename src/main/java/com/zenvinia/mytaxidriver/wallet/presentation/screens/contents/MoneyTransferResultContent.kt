/*
 * Draws the two outcome screens of a wallet money transfer. The success screen lays out a
 * fixed-height receipt with a date, sender, receiver, commission and amount, and a bottom button
 * that hands control back through its callback. The failure screen shows an error image and
 * message, with a button that calls the caller's retry callback. Neither screen holds state of its
 * own. The success screen gets its date and sender name from `WalletUtils` and `CommonPrefModel`
 * rather than from its parameters, so those values come from whatever they hold when the screen is
 * composed.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.core.util.extension.toSumFormat
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.wallet.presentation.components.TicketShape
import com.zenvinia.mytaxidriver.wallet.util.WalletUtils

/**
 * Only the receiver name and the amount come from the caller. Every parameter has a default, so
 * callers and previews can leave any of them out. `onClick` is passed unchanged to the bottom
 * button and is its only action.
 */
@Composable
fun MoneyTransferSuccessContent(
    uniqueUserName: String = "",
    amount: String = "",
    onClick: () -> Unit = {},
) {
    // The full-size column puts the receipt block at the top. The weighted spacer after it uses up
    // the leftover height, so the button sits at the bottom of the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppTheme.colorScheme.backgroundPrimary,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 400dp box gives the receipt a fixed height. `TicketShape` is drawn first, so the
        // text column is composed after it and drawn on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(400.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            TicketShape()
            // This column gets a bounded height from the 400dp box and has a weighted spacer.
            // Because of that, Compose sizes it to the full box height instead of wrapping its
            // rows.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The logo has a null content description, so accessibility services treat it as
                // decoration.
                Image(
                    painter = painterResource(R.drawable.driver_app_logo),
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(
                    color = AppTheme.colorScheme.outlineSecondary,
                )
                // Each detail row is 56dp high with its label at the start and its value at the
                // end. The rows are separated by dividers. Any new row should follow the same
                // pattern to keep the receipt aligned.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.date),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge,
                    )
                    // The date takes no argument from this screen, so it is produced by
                    // `WalletUtils` each time this text is composed. It is not the time the
                    // transfer was made.
                    Text(
                        text = WalletUtils.convertToDate(),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.headlineNormal,
                    )
                }
                HorizontalDivider(
                    color = AppTheme.colorScheme.outlineSecondary,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.sender),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge,
                    )
                    // The sender is read straight from the shared `CommonPrefModel` and not from a
                    // parameter. The receipt shows whatever driver name is stored there when it is
                    // composed.
                    Text(
                        text = CommonPrefModel.driverName,
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.headlineNormal,
                    )
                }

                HorizontalDivider(
                    color = AppTheme.colorScheme.outlineSecondary,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.receiver),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge,
                    )
                    // The receiver's `uniqueUserName` goes through `WalletUtils.maskedFullName`
                    // before display, so the raw parameter is never shown as is.
                    Text(
                        text = WalletUtils.maskedFullName(uniqueUserName),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.headlineNormal,
                    )
                }
                HorizontalDivider(
                    color = AppTheme.colorScheme.outlineSecondary,
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.comission),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge,
                    )
                    // The commission is a fixed literal and does not depend on `amount`.
                    Text(
                        text = "0 uzs",
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.headlineNormal,
                    )
                }
                // This weighted spacer takes the rest of the 400dp column after the four detail
                // rows. It pins the payment amount row to the bottom of the receipt.
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.payment_amount),
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.labelLarge,
                    )
                    // `amount` is formatted by `toSumFormat` and then given the currency suffix.
                    // The suffix is appended even when the caller leaves `amount` at its empty
                    // default.
                    Text(
                        text = amount.toSumFormat() + " uzs",
                        color = AppTheme.colorScheme.contentPrimary,
                        style = AppTheme.typography.titleLarge,
                    )
                }
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        // The button is always enabled, so the user can leave the success screen at once. A tap
        // runs the caller's `onClick` and nothing else.
        PrimaryNextButton2(
            enabled = true,
            text = stringResource(R.string.ready1),
            onClick = onClick,
        )
    }
}

/**
 * `retryOnClick` has no default and is the only way the failure screen hands control back.
 */
@Composable
fun MoneyTransferFailedContent(
    retryOnClick: () -> Unit,
) {
    // `Arrangement.Center` matters only when nothing is weighted. Here the two weighted spacers
    // take all the spare height between them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                AppTheme.colorScheme.backgroundPrimary,
            )
            .padding(
                horizontal = 16.dp,
                vertical = 16.dp,
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one above the button both have weight 1f, so they get equal shares
        // of the spare height. That places the image and text block halfway between the top of the
        // screen and the button.
        Spacer(modifier = Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_self_employment_failure),
            contentDescription = "Icon result",
        )
        Spacer(modifier = Modifier.height(24.dp))
        // The title sets its colour, size, weight and font directly rather than through
        // `AppTheme.typography`. The same holds for the message and the button label, and each one
        // builds its own `FontFamily` from the same font resource.
        Text(
            text = stringResource(R.string.error2),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colorScheme.contentColorFulNegative,
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            ),
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = stringResource(R.string.self_employment_failure_message),
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = AppTheme.colorScheme.contentSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.W400,
                fontFamily = FontFamily(Font(R.font.lato_regular)),
            ),
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button is drawn with a share icon and the failure button text, but a tap calls only
        // `retryOnClick`.
        Button(
            onClick = retryOnClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(AppTheme.colorScheme.buttonSecondaryDefault),
            content = {
                Icon(
                    painter = painterResource(R.drawable.ic_share_alt_icon),
                    contentDescription = "Share Icon",
                    tint = AppTheme.colorScheme.contentPrimary,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = stringResource(R.string.self_employment_failure_button),
                    style = TextStyle(
                        color = AppTheme.colorScheme.contentPrimary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.W700,
                        fontFamily = FontFamily(Font(R.font.lato_regular)),
                    ),
                )
            },
        )
    }
}

/**
 * Renders the failure screen in the light and dark preview configurations with an empty retry
 * lambda, inside the preview theme that supplies the `AppTheme` colours.
 */
@PreviewLightDark
@Composable
private fun FailedPrev() {
    DriverAppPreviewTheme {
        MoneyTransferFailedContent {}
    }
}

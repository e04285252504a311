/*
 * Renders the confirmation step of a wallet money transfer: a balance header, a bordered card with
 * the masked receiver name, the formatted amount and a fixed zero commission, and a bottom button
 * that runs the confirm callback. The caller supplies the balance response, the amount, the
 * receiver name and an insufficient-balance flag. That flag alone recolors the amount row and
 * disables and relabels the button. TransferInfoItem draws each card row.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.util.extension.toSumFormat
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton2
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.util.WalletUtils

@Composable
fun MoneyTransferConfirmContent(
    onConfirmClick: () -> Unit = { },
    response: DriverBalanceResponse = DriverBalanceResponse(),
    amount: String = "",
    receiverName: String = "",
    isInsufficientBalance: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A missing balance falls back to "0" and a missing last fill date to an empty string; the
        // third argument is always false here.
        BalanceSection(
            response.balance ?: "0",
            response.lastFillDate ?: "",
            false
        )
        HeightSpacer(16.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RoundedCornerShape(12.dp))
                .border(
                    1.dp,
                    AppTheme.colorScheme.outlinePrimary,
                    RoundedCornerShape(12.dp)
                )
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The receiver name is shown only after passing through WalletUtils.maskedFullName.
            TransferInfoItem(
                stringResource(R.string.receiver),
                WalletUtils.maskedFullName(receiverName)
            )
            HorizontalDivider(color = AppTheme.colorScheme.outlinePrimary)
            // The amount is drawn in the negative color when the balance is short, otherwise in
            // contentPrimary, which is also TransferInfoItem's default.
            val color =
                if (isInsufficientBalance) {
                    AppTheme.colorScheme.contentColorFulNegative
                } else {
                    AppTheme.colorScheme.contentPrimary
                }
            // The amount goes through toSumFormat and then gets a " uzs" suffix, so even the empty
            // default amount still shows the suffix.
            TransferInfoItem(
                stringResource(R.string.payment_amount),
                "${amount.toSumFormat()} uzs",
                color
            )
            HorizontalDivider(color = AppTheme.colorScheme.outlinePrimary)
            // The commission is a constant literal and does not depend on the amount.
            TransferInfoItem(stringResource(R.string.comission), "0 uzs")
        }
        // The weighted spacer takes the leftover height of the full-size column, which pushes the
        // button to the bottom of the screen.
        Spacer(Modifier.weight(1F))
        // With an insufficient balance the button is disabled and labeled insufficient_balance;
        // otherwise it is enabled and labeled confirm.
        PrimaryNextButton2(
            enabled = !isInsufficientBalance,
            text =
                stringResource(
                    if (isInsufficientBalance) R.string.insufficient_balance else R.string.confirm
                ),
            onClick = { onConfirmClick() }
        )
    }
}

@Composable
private fun TransferInfoItem(
    title: String = "",
    value: String = "",
    color: Color = AppTheme.colorScheme.contentPrimary
) {
    // Each row is fixed at 56dp high; SpaceBetween puts the title at the start and the value at
    // the end, both vertically centered.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            color = AppTheme.colorScheme.contentSecondary,
            style = AppTheme.typography.bodySmall
        )
        // The value uses the caller's color at weight 600, while the title always uses
        // contentSecondary.
        Text(
            value,
            color = color,
            style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight(600))
        )
    }
}

/**
 * Calls the screen with every default, so the balance shows "0", the amount and receiver are
 * empty, and the button is enabled.
 */
@Composable
private fun MoneyTransferConfirmPrev() {
    DriverAppPreviewTheme {
        MoneyTransferConfirmContent()
    }
}

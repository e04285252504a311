/*
 * Builds the top of the wallet list from the current UI state: a balance block, a card operations
 * row, a divider and the transactions title. Data flows only one way, from uiState. User actions
 * leave in one of two ways. Some are sent as intents through event, to navigate to the transfer or
 * add-card screens. Others are writes to the two shared MutableState holders, which choose a
 * bottom sheet type and set its open flag.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import com.zenvinia.mytaxidriver.wallet.util.WalletBottomSheetType

/** Top item of the wallet list: balance, card operations and the transactions title. */
internal class WalletContentBalanceItem(
    private val uiState: WalletContract.UiState,
    private val event: (WalletContract.Intent) -> Unit,
    private val bottomSheetType: MutableState<WalletBottomSheetType>,
    private val bottomSheetState: MutableState<Boolean>,
) {
    /**
     * The LazyItemScope from the list builder is accepted but not used; all content sits in one
     * Column after the leading spacer.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        HeightSpacer(16.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val driverBalanceResponse = uiState.driverBalanceResponse
            // A missing balance response or missing fields fall back to empty values, so the
            // balance section gets a value even before loading finishes.
            val balance = driverBalanceResponse?.balance.orEmpty()
            val lastFillDate = driverBalanceResponse?.lastFillDate.orEmpty()

            BalanceSection(
                balance = balance,
                lastFillDate = lastFillDate,
                isLoading = uiState.isLoading
            )

            HeightSpacer(20.dp)

            val driverCardResponse = uiState.driverCardResponse

            // Card data has its own loading flag, separate from the balance one. Transfer always
            // navigates, and passes a default DriverBalanceResponse when none has loaded. Top-up
            // opens its sheet without any loading check.
            OperationsSection(
                modifier = Modifier.fillMaxWidth(),
                isLoading = uiState.cardIsLoading,
                card = driverCardResponse?.card,
                onTransferClick = {
                    event(
                        WalletContract.Intent.NavigateTransfer(uiState.driverBalanceResponse ?: DriverBalanceResponse())
                    )
                },
                onCardClick = {
                    val card = uiState.driverCardResponse
                    if (card == null || card.card == null) {
                        // Runs when there is no card response or it holds no card. The app then
                        // goes to the add-card screen, even while loading is in progress.
                        event(WalletContract.Intent.NavigateAddCard)
                    } else if (!uiState.isLoading && !uiState.cardIsLoading) {
                        // A card exists, so the info sheet opens only when neither balance nor
                        // card is loading; otherwise the tap does nothing. The sheet type is set
                        // together with the open flag.
                        bottomSheetType.value = WalletBottomSheetType.CARD_INFO
                        bottomSheetState.value = true
                    }
                },
                onFillBalanceClick = {
                    bottomSheetType.value = WalletBottomSheetType.TOP_UP_BALANCE
                    bottomSheetState.value = true
                }
            )

            HeightSpacer(20.dp)

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = AppTheme.colorScheme.outlinePrimary
            )

            HeightSpacer(20.dp)

            Text(
                text = stringResource(R.string.transactions),
                color = AppTheme.colorScheme.contentPrimary,
                style = AppTheme.typography.titleSmall
            )

            HeightSpacer(16.dp)
        }
    }
}

/*
 * Shows the confirmation step of a money transfer, where a top-bar scaffold wraps
 * MoneyTransferConfirmContent with the balance, amount, receiver and an insufficient-balance flag.
 * The back and confirm buttons only send intents to MoneyTransferViewModelImpl, which is obtained
 * through Hilt. Confirming forwards the amount, transfer and driver ids, receiver name and wait
 * value to the SMS confirmation step.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.MoneyTransferConfirmContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl

/**
 * wait defaults to 120 and is only passed on to the SMS step, while balanceError defaults to
 * false.
 */
class MoneyTransferConfirmScreen(
    val balanceResponse: DriverBalanceResponse,
    val amount: String,
    val receiverName: String,
    val balanceError: Boolean = false,
    val transferId: String,
    val driverId: String,
    val wait: Int = 120
) : Screen {

    @Composable
    override fun Content() {

        val viewModel = getViewModel<MoneyTransferViewModelImpl>()
        // Bound references with the same receiver compare equal, so using this as a remember key
        // keeps the lambdas below stable across recompositions.
        val event = viewModel::onEventDispatch
        val modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()

        ScaffoldWithTopBar(
            modifier = modifier,
            title = stringResource(R.string.money_transfer_confirm),
            onBackClick = remember(event) { { event(MoneyTransferContract.Intent.Back) } }
        ) {
            // The screen instance is also a key because the intent captures its properties, so a
            // new screen object yields a new callback.
            val navigateToMoneyTransferConfirmSms = remember(event, this@MoneyTransferConfirmScreen) {
                {
                    event(
                        MoneyTransferContract.Intent.NavigateMoneyTransferConfirmSms(
                            amount = amount,
                            transferId = transferId,
                            driverId = driverId,
                            receiverName = receiverName,
                            wait = wait
                        )
                    )
                }
            }
            MoneyTransferConfirmContent(
                onConfirmClick = navigateToMoneyTransferConfirmSms,
                response = balanceResponse,
                amount = amount,
                receiverName = receiverName,
                isInsufficientBalance = balanceError
            )
        }
    }
}

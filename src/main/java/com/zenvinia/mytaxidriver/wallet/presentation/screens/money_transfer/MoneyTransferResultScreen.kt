/*
 * Voyager screen that shows how a money transfer ended. The success flag picks both the top bar
 * title and the body content, and the top bar callback and the content callback both send the same
 * BackUntilRoot intent to the transfer view model.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.money_transfer

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.MoneyTransferContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.MoneyTransferFailedContent
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.MoneyTransferSuccessContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.MoneyTransferViewModelImpl

/**
 * With no arguments the failure branch is shown, because success defaults to false; receiverName
 * and amount are read only when success is true.
 */
class MoneyTransferResultScreen(
    val success: Boolean = false,
    val receiverName: String = "",
    val amount: String = ""
) : Screen {

    @Composable
    override fun Content() {
        val viewModel = getViewModel<MoneyTransferViewModelImpl>()
        // A bound reference, so every callback below goes to the same view model's dispatcher.
        val event = viewModel::onEventDispatch

        ScaffoldWithTopBar(
            Modifier
                .fillMaxSize()
                .systemBarsPadding(),
            stringResource(if (success) R.string.successful else R.string.transfer_error),
            { event.invoke(MoneyTransferContract.Intent.BackUntilRoot) }
        ) {
            if (success) {
                MoneyTransferSuccessContent(
                    uniqueUserName = receiverName,
                    amount = amount
                ) {
                    event.invoke(MoneyTransferContract.Intent.BackUntilRoot)
                }
            } else {
                // The failure content gets no receiver or amount, only the callback that leaves
                // the screen.
                MoneyTransferFailedContent {
                    event.invoke(MoneyTransferContract.Intent.BackUntilRoot)
                }
            }
        }
    }
}

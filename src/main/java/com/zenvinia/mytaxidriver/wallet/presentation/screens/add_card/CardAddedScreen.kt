/*
 * Shows the outcome of adding a card inside a scaffold titled with the success string, and uses
 * status to choose the success body or the failure body. Every exit from it dispatches the same
 * BackUntilRoot intent with canPop to the add-card view model. This covers the top bar back
 * button, the success content's back action and the failure content's retry action.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.ScaffoldWithTopBar
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.AddCardContract
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.CardAddedContent
import com.zenvinia.mytaxidriver.wallet.presentation.screens.contents.MoneyTransferFailedContent
import com.zenvinia.mytaxidriver.wallet.presentation.viewmodels.impl.AddCardViewModelImpl

class CardAddedScreen(
    val status: Boolean, val canPop: Boolean
) : Screen {

    @Composable
    override fun Content() {
        // Obtains the Hilt-provided view model through Voyager. run lets the lambdas below call
        // onEventDispatch without a receiver.
        val viewModel: AddCardViewModelImpl = getViewModel()
        viewModel.run {
            ScaffoldWithTopBar(
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding(),
                title = stringResource(id = R.string.successful),
                onBackClick = { onEventDispatch(AddCardContract.Intent.BackUntilRoot(canPop)) }
            ) {
                // When status is true, CardAddedContent is shown. When it is false,
                // MoneyTransferFailedContent is shown instead.
                if (status)
                    CardAddedContent(onBack = { onEventDispatch(AddCardContract.Intent.BackUntilRoot(canPop)) })
                else {
                    MoneyTransferFailedContent(retryOnClick = { onEventDispatch(AddCardContract.Intent.BackUntilRoot(canPop)) })
                }
            }
        }
    }
}

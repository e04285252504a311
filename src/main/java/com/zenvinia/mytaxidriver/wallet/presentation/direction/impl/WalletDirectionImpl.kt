/*
 * Carries out wallet navigation by building a route string for each request and passing it to one
 * of two navigators. Card and transfer screens become Screen objects that hold their arguments and
 * open through driverAppNavigator. The wallet screen, the return to main and one pop branch go
 * through navigator instead. The canPop value a caller passes decides which of the two stacks pop
 * works on.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.direction.impl

import com.zenvinia.mytaxidriver.core.util.navigator.Navigator
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigator
import com.zenvinia.mytaxidriver.online_registration.navigator.Screen
import com.zenvinia.mytaxidriver.wallet.domain.model.DriverBalanceResponse
import com.zenvinia.mytaxidriver.wallet.presentation.direction.WalletDirection

import javax.inject.Inject

class WalletDirectionImpl @Inject constructor(
    private val navigator: Navigator,
    private val driverAppNavigator: DriverAppNavigator
) : WalletDirection {

    override suspend fun navigateAddCard() {
        driverAppNavigator.navigateTo(Screen.AddCard.route)
    }

    override suspend fun navigateMain() {
        // Goes to main by popping navigator rather than opening a route, so it lands on whatever
        // screen is below on that stack.
        navigator.pop()
    }

    override suspend fun navigateWallet() {
        // Fully qualified because the imported Screen is the registration navigator's type, while
        // this route comes from the core Screen set and is opened through navigator.
        navigator.navigateTo(com.zenvinia.mytaxidriver.core.util.screen.Screen.Wallet.route)
    }

    override suspend fun navigateCardAdded(status: Boolean, canPop: Boolean) {
        driverAppNavigator.navigateTo(Screen.CardAdded(status, canPop).route)
    }

    override suspend fun navigateSmsConfirmation(cardNumber: String, token: String, canPop: Boolean) {
        driverAppNavigator.navigateTo(Screen.SmsConfirmation(cardNumber, token, canPop).route)
    }

    override suspend fun navigateTransfer(balanceResponse: DriverBalanceResponse) {
        driverAppNavigator.navigateTo(Screen.MoneyTransfer(balanceResponse).route)
    }

    override suspend fun navigateTransferConfirm(
        balanceResponse: DriverBalanceResponse,
        amount: String,
        receiverName: String,
        balanceError: Boolean,
        transferId: String,
        driverId: String,
        wait: Int
    ) {
        // The arguments are positional, and amount, receiverName, transferId and driverId are all
        // Strings, so swapping two of them here would still compile but would send the values to
        // the wrong fields of the route.
        driverAppNavigator.navigateTo(
            Screen.MoneyTransferConfirm(
                balanceResponse,
                amount,
                receiverName,
                balanceError,
                transferId,
                driverId,
                wait
            ).route
        )
    }

    override suspend fun navigateTransferConfirmSms(
        amount: String,
        transferId: String,
        driverId: String,
        receiverName: String,
        wait: Int
    ) {
        // Follows the same positional pattern: four String values plus wait, in the order of
        // MoneyTransferSmsConfirmation's parameters, where a swap would compile silently.
        driverAppNavigator.navigateTo(
            Screen.MoneyTransferSmsConfirmation(
                amount,
                transferId,
                driverId,
                receiverName,
                wait
            ).route
        )
    }

    override suspend fun navigateMoneyTransferResult(success: Boolean, receiverName: String, amount: String) {
        driverAppNavigator.navigateTo(Screen.MoneyTransferResult(success, receiverName, amount).route)
    }

    override suspend fun pop(canPop: Boolean) {
        // canPop true pops driverAppNavigator's stack, and false pops navigator's. Because of the
        // interface default, a bare pop() takes the first branch.
        if (canPop) {
            driverAppNavigator.pop()
        } else navigator.pop()
    }

    override suspend fun popUntilRoot() {
        driverAppNavigator.popUntilRoot()
    }

}

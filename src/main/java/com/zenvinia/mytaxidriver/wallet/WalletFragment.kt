/*
 * Hosts the wallet's Compose UI in a fragment, choosing the first Voyager screen from the "action"
 * fragment argument. Each command emitted by the injected DriverAppNavigationDispatcher is run
 * against this fragment's navigator.
 */
package com.zenvinia.mytaxidriver.wallet

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import cafe.adriel.voyager.navigator.CurrentScreen
import cafe.adriel.voyager.navigator.Navigator
import com.zenvinia.mytaxidriver.core.presentation.fragment.ComposeFragment
import com.zenvinia.mytaxidriver.online_registration.navigator.DriverAppNavigationDispatcher
import com.zenvinia.mytaxidriver.wallet.presentation.screens.WalletScreen
import com.zenvinia.mytaxidriver.wallet.presentation.screens.add_card.AddCardScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(ComposeFragment::class)
class WalletFragment : Hilt_WalletFragment() {

    @Inject
    lateinit var driverAppNavigationDispatcher: DriverAppNavigationDispatcher

    @Composable
    override fun Content(bundle: Bundle?) {
        val startPageToNavigate = arguments?.getString("action")
        // For example, "fillBalance" opens WalletScreen with the payment fallbacks open, while a
        // missing or unknown action opens the plain WalletScreen.
        val screen = when (startPageToNavigate) {
            "addCard" -> AddCardScreen()
            "fillBalance" -> WalletScreen(isPaymentFallBacksOpen = true)
            else -> WalletScreen()
        }
        Navigator(screen) { navigator ->
            LaunchedEffect(navigator) {
                // Keyed on the navigator, this collection restarts only when the navigator
                // instance changes and is cancelled when it leaves composition; each emitted
                // element is a function called with the navigator.
                driverAppNavigationDispatcher.dispatcher.onEach { it(navigator) }.collect()
            }
            // Renders the screen on top of the navigator's stack.
            CurrentScreen()
        }
    }
}

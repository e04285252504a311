package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class DriverLicenceInfoScreen : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Push keeps this screen on the stack, so back from CarInfoScreen returns here.
        DriverLicenceInfoScreenContent(navigator::pop) { createDriverRequest ->
            navigator.push(CarInfoScreen(createDriverRequest))
        }
    }
}

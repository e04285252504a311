package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * A null url is passed on unchanged and gets the offer title, not the terms title.
 */
class TermsConditionsScreen(private val url: String? = null) : Screen {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        TermsConditionsContent(
            onBackClick = navigator::pop,
            url = url
        )
    }
}

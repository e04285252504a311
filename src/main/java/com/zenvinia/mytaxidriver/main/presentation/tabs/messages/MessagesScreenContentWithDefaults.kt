/*
 * Renders the messages screen content with all its default arguments.
 */
package com.zenvinia.mytaxidriver.main.presentation.tabs.messages

import androidx.compose.runtime.Composable

@Composable
fun MessagesScreenContentWithDefaults() {
    MessagesScreenContent()
}

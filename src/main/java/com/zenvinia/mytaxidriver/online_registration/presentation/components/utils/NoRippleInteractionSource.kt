/*
 * Interaction source that discards everything: emit does nothing, tryEmit just reports success,
 * and interactions is an empty flow, so observers never see press, hover or focus events.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class NoRippleInteractionSource : MutableInteractionSource {
    override val interactions: Flow<Interaction> = emptyFlow()

    override suspend fun emit(interaction: Interaction) {}

    override fun tryEmit(interaction: Interaction): Boolean {
        return true
    }
}

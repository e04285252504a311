/*
 * Declares the tariff screen's state and its intents; Save pairs the edited tariffs with the
 * enabled-id strings built while toggling.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.annotation.StringRes
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

class TariffContract {

    /**
     * Every field defaults to null, meaning not yet set.
     */
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        @StringRes
        val messageRes: Int? = null,
        val error: String? = null,
        val list: List<Tariff>? = null
    )

    sealed interface Intent {
        object Back : Intent
        object Get : Intent
        class Save(
            val list: List<Tariff>,
            val enabledListJson: TariffEnabledListJson
        ) : Intent
    }
}

/*
 * Holds the support screen's contract: each user action is an Intent value, and the screen state
 * is an immutable UiState whose fields default to null or empty.
 */
package com.zenvinia.mytaxidriver.support.presentation

import androidx.annotation.StringRes

class SupportContract {
    sealed interface Intent {
        object Fetch : Intent
        object Back : Intent
        object CallCenter : Intent
        data class Dialler(val phone: String) : Intent
        /**
         * The flag is nullable, so this intent can clear the report-sent state as well as set it
         * to true or false.
         */
        data class SetReportState(val state: Boolean?) : Intent
        object Report : Intent
        object TelegramChannel : Intent
    }

    data class UiState(
        val isLoading: Boolean? = null,
        val phone: String = "",
        val message: String? = null,
        @StringRes val messageRes: Int? = null,
        val error: String? = null,
        val reportSentState: Boolean? = null
    )
}

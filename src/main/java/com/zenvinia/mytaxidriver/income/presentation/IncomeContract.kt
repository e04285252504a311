/*
 * Defines the income screen's state and the intents it can send. Every UiState field defaults to
 * null, so a fresh instance carries nothing loaded and nothing to show. Intents that carry dates
 * hold them as raw strings.
 */
package com.zenvinia.mytaxidriver.income.presentation

import com.zenvinia.mytaxidriver.income.data.remote.response.OrderReportResponse

class IncomeContract {
    data class UiState(
        val isLoading: Boolean? = null,
        val message: String? = null,
        val messageRes: Int? = null,
        val error: String? = null,
        val balance: String? = null,
        val isLoadingBalance: Boolean? = null,
        val dailyReport: OrderReportResponse? = null
    )

    sealed interface Intent {
        object GetBalance : Intent

        class Daily(val date: String) : Intent
        class Monthly(val monthYear: String) : Intent
        class DailyInterval(val fromDate: String, val toDate: String) : Intent

        object Back : Intent
        object OpenTip : Intent
    }
}

/*
 * Wraps the list of Transaction items returned as one response body.
 */
package com.zenvinia.mytaxidriver.wallet.domain.model

data class TransactionsResponse(
    val transactions: List<Transaction>
)

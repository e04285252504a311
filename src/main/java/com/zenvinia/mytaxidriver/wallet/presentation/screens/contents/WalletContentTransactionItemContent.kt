/*
 * Renders one transaction for a list position. The position is turned into a paging index through
 * items. The transaction at that index is then fetched from the paged data and drawn. Its index is
 * compared with the ends of transactionListItemIndexed to mark it as first or last.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction

/** Renders the transaction whose paging index sits at the given list position. */
class WalletContentTransactionItemContent(
    private val items: List<Int>,
    private val transactions: LazyPagingItems<Transaction>,
    private val transactionListItemIndexed: List<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val key = items[index]
        // Reading LazyPagingItems by index may start loading nearby pages. A null placeholder is
        // drawn as an empty Transaction.
        val transaction = transactions[key] ?: Transaction()
        // first() and last() throw when transactionListItemIndexed is empty.
        TransactionItem(
            transaction = transaction,
            isLast = key == transactionListItemIndexed.last(),
            isFirst = key == transactionListItemIndexed.first()
        )
    }
}

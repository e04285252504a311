/*
 * Draws the transaction at a given list index with TransactionItem, marking its first or last
 * position.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction

class WalletContentRecentTransactionItem(
    private val items: List<Transaction>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Index 0 is marked first and only index 2 last, whatever the list length.
        TransactionItem(
            transaction = item,
            isLast = index == 2,
            isFirst = index == 0
        )
    }

}

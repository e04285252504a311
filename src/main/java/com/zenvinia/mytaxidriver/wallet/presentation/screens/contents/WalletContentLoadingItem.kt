package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction

/** List item that shows a progress indicator while the next page is appended. */
internal class WalletContentLoadingItem(
    private val transactions: LazyPagingItems<Transaction>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only an appending load shows the indicator. Refresh and prepend states make this item
        // draw nothing.
        if (transactions.loadState.append is LoadState.Loading) {
            TransactionsLoadingItem()
        }
    }
}

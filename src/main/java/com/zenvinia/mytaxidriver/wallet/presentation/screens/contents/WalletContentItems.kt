package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract
import com.zenvinia.mytaxidriver.wallet.util.WalletBottomSheetType

// The wallet list's items, drawn by the item classes beside this file.

@Composable
internal fun LazyItemScope.WalletContentHeader(
    uiState: WalletContract.UiState,
    event: (WalletContract.Intent) -> Unit,
    bottomSheetType: MutableState<WalletBottomSheetType>,
    bottomSheetState: MutableState<Boolean>,
) = WalletContentBalanceItem(uiState, event, bottomSheetType, bottomSheetState)(this)

/** Row of a date group; indices are the group's paging indexes, transactionIndex one of them. */
@Composable
internal fun LazyItemScope.GroupedTransactionItem(
    indices: List<Int>,
    transactions: LazyPagingItems<Transaction>,
    transactionIndex: Int,
) = WalletContentTransactionItemContent(indices, transactions, indices)(this, indices.indexOf(transactionIndex))

@Composable
internal fun LazyItemScope.RecentTransactionItem(recent: List<Transaction>, index: Int) =
    WalletContentRecentTransactionItem(recent)(this, index)

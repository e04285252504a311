/*
 * Builds a paged Flow of wallet transactions by wrapping TransactionsPagingSource in a Pager. The
 * stream is cached in the coroutine scope the caller supplies.
 */
package com.zenvinia.mytaxidriver.wallet.domain.use_case

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zenvinia.mytaxidriver.wallet.data.paging.TransactionsPagingSource
import com.zenvinia.mytaxidriver.wallet.domain.model.Transaction
import com.zenvinia.mytaxidriver.wallet.domain.repository.WalletRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class GetTransactionsUseCase @Inject constructor(
    private val walletRepository: WalletRepository
) {
    operator fun invoke(viewModelScope: CoroutineScope): Flow<PagingData<Transaction>> {
       return Pager(
            config = PagingConfig(
                pageSize = 20,
                prefetchDistance = 1,
                initialLoadSize = 20
            ),
            pagingSourceFactory = { TransactionsPagingSource(walletRepository) }
        ).flow.cachedIn(viewModelScope)
    }

}

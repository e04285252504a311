package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** List item showing the date that groups the following transactions. */
internal class WalletContentDateHeaderItem(
    private val dateGroup: String
) {
    /**
     * Draws dateGroup as given; no date formatting or parsing happens here.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        TransactionDateHeader(dateGroup)
    }
}

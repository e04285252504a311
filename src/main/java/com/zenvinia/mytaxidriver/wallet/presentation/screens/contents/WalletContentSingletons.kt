/*
 * Keeps pieces of the wallet screen's UI as composable lambdas stored in the fields of a single
 * object. Each lambda is created once, when the object is initialised, and is then shared by every
 * caller. They cover a drag handle, two bold labels, the delete-card dialog and the full wallet
 * content built from a fixed state.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.DragHandle
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.wallet.presentation.contracts.WalletContract

internal object `ComposableSingletons$WalletContentKt` {
    /**
     * The 6 dp of bottom padding leaves a gap between the drag handle and whatever is placed below
     * it.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
                DragHandle(modifier = Modifier.padding(bottom = 6.dp))
    }
    /**
     * The RowScope receiver lets this fit any content slot that supplies a RowScope. It shows the
     * remove string in the immutable white colour.
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
                Text(
                    text = stringResource(R.string.remove),
                    color = AppTheme.colorScheme.immutableWhite,
                    style = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
    }
    /**
     * Uses the same bold titleSmall style as lambda-2, so the two labels differ only in text and
     * colour.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
                Text(
                    text = stringResource(R.string.back2),
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.titleSmall.copy(fontWeight = FontWeight.Bold)
                )
    }
    internal val `lambda-4`: @Composable () -> Unit = {
                DeleteCardDialog(
                    onDismissRequest = {  },
                    deleteCardOnClick = {
                    },
                    cancelOnClick = {  }
                )
    }
    /**
     * Builds the wallet content from a UiState created here with false, so it does not depend on
     * any live wallet data.
     */
    internal val `lambda-5`: @Composable () -> Unit = {
                WalletContent(
                    state = WalletContract.UiState(false),
                )
    }
}

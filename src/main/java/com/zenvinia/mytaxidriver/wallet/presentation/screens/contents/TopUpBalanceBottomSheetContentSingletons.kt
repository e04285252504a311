/*
 * Holds one shared composable lambda that shows the top-up bottom sheet for the driver id read
 * from CommonPrefModel each time it runs.
 */
package com.zenvinia.mytaxidriver.wallet.presentation.screens.contents

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

internal object `ComposableSingletons$TopUpBalanceBottomSheetContentKt` {
    internal val `lambda-1`: @Composable () -> Unit = {
                TopUpBalanceBottomSheetContent(
                    driverId = CommonPrefModel.driverId
                )
    }
}

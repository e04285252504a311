/*
 * Shows the car's details as four label/value rows inside the caller's card, separated by 1dp
 * dividers. The rows are built as (string resource, value) pairs first and then drawn in order, so
 * adding a detail means adding one pair.
 */
package com.zenvinia.mytaxidriver.profile.presentation.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.profile.data.remote.response.CarInfoResponse

/**
 * The car's name, plate, colour and year as label/value rows, laid out like the taxi-park card.
 */
@Composable
fun CarInfoCard(car: CarInfoResponse) {
    // Values are String?. carYear is converted only when present, so a null year becomes an empty
    // value instead of the text "null".
    val rows = listOf(
        R.string.model to car.carName,
        R.string.car_gos_number to car.carPlate,
        R.string.driver_car_color to car.carColor,
        R.string.car_created_date to car.carYear?.toString(),
    )
    Column(modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)) {
        // Dividers go only between rows: index 0 gets none, so four rows give three dividers.
        rows.forEachIndexed { index, (label, value) ->
            if (index > 0) HorizontalDivider(thickness = 1.dp, color = AppTheme.colorScheme.outlineSecondary)
            Column(
                modifier = Modifier.padding(vertical = 7.5.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically)
            ) {
                Text(text = stringResource(label), color = AppTheme.colorScheme.contentSecondary, style = AppTheme.typography.labelNormal)
                // A null value is drawn as an empty string, and the label above it still shows.
                Text(text = value.orEmpty(), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
            }
        }
    }
}

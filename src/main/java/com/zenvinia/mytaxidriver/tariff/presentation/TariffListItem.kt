/*
 * Draws one tariff as a rounded row with its name on the left and, on the right, either a switch
 * or a fixed label. Toggling the switch writes isEnabled straight into the passed Tariff object
 * and appends the tariff's id to both strings of the passed TariffEnabledListJson. Because both
 * are mutated in place, the caller sees every change without any callback or returned value.
 */
package com.zenvinia.mytaxidriver.tariff.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff

@Composable
fun TariffListItem(
    tariff: Tariff,
    tariffEnabledListJson: TariffEnabledListJson
) {
    // The padding comes before the height, so each row keeps 56dp of content plus 6dp above and
    // below, taking 68dp of vertical space.
    Row(
        Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 6.dp
            )
            .height(56.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.onBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f, true) gives the name all the width the trailing control leaves, which pushes
        // the switch or label to the right end.
        Text(
            modifier = Modifier
                .padding(
                    horizontal = 12.dp,
                    vertical = 16.dp
                )
                .fillMaxWidth()
                .weight(1f, true),
            text = tariff.name,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.onTertiaryContainer
        )
        // A switch is shown only when isControlled equals 1. Its handler adds a comma first unless
        // the JSON string still ends with the opening bracket or the plain list is blank. From the
        // defaults, toggling id 5 and then id 7 gives "[5,7" and "5,7". No closing bracket is ever
        // added here.
        if (tariff.isControlled == 1) {
            // remember seeds the position once from isEnabled and keeps it across recompositions,
            // so a later change to isEnabled made elsewhere is not shown while this item stays
            // composed.
            val enableState = remember { mutableStateOf(tariff.isEnabled == 1) }
            // Each change appends the id again, even when switching back. One tariff turned on
            // then off appears twice, e.g. "[5,5" and "5,5". The save builds both strings again
            // from the tariffs' isEnabled, so these are not what is stored.
            Switch(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp
                    ),
                checked = enableState.value,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary,
                    uncheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    uncheckedTrackColor = MaterialTheme.colorScheme.tertiaryContainer,
                    uncheckedBorderColor = MaterialTheme.colorScheme.tertiaryContainer,
                ),
                onCheckedChange = { checked ->
                    enableState.value = checked
                    tariff.isEnabled = if (checked) 1 else 0
                    // Append this tariff's id to both comma-separated lists
                    if (!tariffEnabledListJson.tariffEnabledJson.endsWith("["))
                        tariffEnabledListJson.tariffEnabledJson += ","

                    if (tariffEnabledListJson.tariffEnabledList.isNotBlank())
                        tariffEnabledListJson.tariffEnabledList += ","

                    tariffEnabledListJson.tariffEnabledJson += tariff.id
                    tariffEnabledListJson.tariffEnabledList += tariff.id
                },
                thumbContent = {
                }
            )
        } else {
            // Any isControlled other than 1 shows the tariff_main string, so the row offers no way
            // to change that tariff.
            Text(
                modifier = Modifier
                    .padding(
                        horizontal = 12.dp,
                        vertical = 12.dp
                    ),
                text = stringResource(id = R.string.tariff_main),
                style = MaterialTheme.typography.titleSmall,
                color = MaterialTheme.colorScheme.tertiary
            )
        }
    }

}

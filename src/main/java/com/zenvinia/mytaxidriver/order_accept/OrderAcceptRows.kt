/*
 * Provides the small blocks of an order card: extra services, surge price and energy, the
 * addresses and the comment. Each block returns early or leaves out a part when its flag or text
 * is empty, so callers can place them without checks of their own. Only EnergyRow reads global
 * state, the ENERGY_IS_ENABLED flag from CommonPrefModel.
 */
package com.zenvinia.mytaxidriver.order_accept

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.main.presentation.tabs.kazan.screen.CommentSection
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

/**
 * The order's extra services: air conditioner and door-to-door delivery; nothing when it has none.
 */
@Composable
fun AirConditionerRow(hasConditioner: Boolean, hasDoorToDoor: Boolean) {
    // Returning before the Row means an order without extras leaves no padded blank space behind.
    if (!hasConditioner && !hasDoorToDoor) return
    Row(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasConditioner) {
            Image(painterResource(R.drawable.ic_snow_alert), null)
            Text(stringResource(R.string.air_conditioner), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.bodySmall)
        }
        // Door-to-door is shown as text only, without the icon that the air conditioner gets.
        if (hasDoorToDoor) {
            Text(stringResource(R.string.door_to_door), color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.bodySmall)
        }
    }
}

/**
 * The surge price and the energy the order gives, each only when there is one.
 */
@Composable
fun EnergyRow(hasSurgePrice: Boolean, surgePrice: String, increaseEnergy: Long?) {
    // Energy needs both the feature switched on in CommonPrefModel and a value with the order;
    // either one alone hides it.
    val showEnergy = CommonPrefModel.ENERGY_IS_ENABLED && increaseEnergy != null
    if (!hasSurgePrice && !showEnergy) return
    Row(
        modifier = Modifier.padding(horizontal = 4.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (hasSurgePrice) {
            Image(painterResource(R.drawable.ic_surge_price), null)
            Text(surgePrice, color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.bodySmall)
        }
        if (showEnergy) {
            Image(painterResource(R.drawable.ic_energy_small_green), null)
            // The value gets a leading plus sign, so 15 shows as "+15" and zero still shows as
            // "+0".
            Text("+$increaseEnergy", color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.bodySmall)
        }
    }
}

/**
 * Pickup address, then the destination when the order has one.
 */
@Composable
fun AddressColumn(fromStreet: String, toStreet: String) {
    Column(
        modifier = Modifier.padding(horizontal = 4.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The pickup line is always drawn, even for an empty fromStreet. An empty toStreet drops
        // the second line, leaving a single address.
        Text(fromStreet, color = AppTheme.colorScheme.contentColorFulAccent, style = AppTheme.typography.titleSmall)
        if (toStreet.isNotEmpty()) {
            Text(toStreet, color = AppTheme.colorScheme.contentTertiary, style = AppTheme.typography.titleSmall)
        }
    }
}

/**
 * Delegates to CommentSection from the main tabs, so this screen uses that same comment view.
 */
@Composable
fun CommentBox(comment: String) = CommentSection(comment)

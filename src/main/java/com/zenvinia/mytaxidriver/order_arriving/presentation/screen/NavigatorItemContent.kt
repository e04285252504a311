/*
 * Draws one full-width, rounded, shadowless button for the navigator at a given position in a
 * name-to-value map, labelled with its key; tapping it passes the whole entry at that same
 * position to the selection callback.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Suppress("ktlint:standard:function-naming")
internal class NavigatorItemContent(
    private val map: HashMap<String, String>,
    private val onSelectNavigator: (Map.Entry<String, String>) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // The label and the selected entry are both taken by position in the map's iteration order.
        val navigator = map.keys.toTypedArray()[index]
        val containerColor = AppTheme.colorScheme.backgroundSecondary
        // The clicked entry is found by walking the map when the button is tapped, not when it is
        // composed.
        Button(
            onClick = { onSelectNavigator(map.entries.elementAt(index)) },
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 6.dp)
                .fillMaxWidth()
                .height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor,
            ),
            elevation = null,
        ) { NavigatorButtonLabel(navigator) }
    }
}

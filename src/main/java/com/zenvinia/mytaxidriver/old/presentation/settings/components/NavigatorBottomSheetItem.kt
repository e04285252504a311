/*
 * Draws one entry of a lazy navigator list backed by a string map. The key at the given index
 * becomes the button label. A click passes the entry at that same index to setNavigator. An 8 dp
 * gap follows each button.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer

import java.util.HashMap

// Item content of the navigator list; the key at the given position is shown and its entry is selected on click
@Composable
fun LazyItemScope.NavigatorBottomSheetItem(
    map: HashMap<String, String>,
    setNavigator: (Map.Entry<String, String>) -> Unit,
    index: Int
) {
    // elementAt walks the key set in iteration order, so index must be below map.size or it
    // throws. HashMap order is not sorted but is the same for keys and entries while the map is
    // unchanged, so the label matches the entry sent on click.
    val item = map.keys.elementAt(index)
    SettingsCustomButton(
        onClick = { setNavigator(map.entries.elementAt(index)) },
        text = item,
        textColor = MaterialTheme.colorScheme.onTertiaryContainer,
        containerColor = MaterialTheme.colorScheme.onBackground,
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        shape = RoundedCornerShape(16.dp)
    )
    HeightSpacer(height = 8.dp)
}

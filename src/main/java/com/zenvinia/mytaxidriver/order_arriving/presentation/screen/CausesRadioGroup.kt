/*
 * Draws a single-choice list of decline causes and keeps the current pick as local remembered
 * state.
 */
package com.zenvinia.mytaxidriver.order_arriving.presentation.screen

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.old.model.DeclineCause

/**
 * One radio row per decline cause; picking one reports its id and that a cause is chosen.
 */
@Composable
fun CausesRadioGroup(
    list: List<DeclineCause>?,
    onSelect: (Int) -> Unit,
    onIsSelect: () -> Unit,
) {
    // The pick is held across recompositions and compared with ==, so it follows DeclineCause's
    // equals. If the list changes and no new cause equals it, no row shows as picked.
    var selected by remember { mutableStateOf<DeclineCause?>(null) }
    // A null list draws nothing. Each cause gets its own select lambda: it stores the cause first,
    // then reports its id, then signals that a choice exists.
    list?.forEach { cause ->
        val select = {
            selected = cause
            onSelect(cause.id)
            onIsSelect()
        }
        // The row and the radio button share one lambda, so tapping the text or the button picks
        // alike. Tapping the cause that is already picked runs both callbacks again.
        Row(
            modifier = Modifier.fillMaxWidth().selectable(selected = selected == cause, onClick = select),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RadioButton(selected = selected == cause, onClick = select)
            Text(cause.title, color = AppTheme.colorScheme.contentPrimary, style = AppTheme.typography.titleSmall)
        }
    }
}

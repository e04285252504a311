/*
 * Draws one row of a factor list: a title that fills the spare width, then its score and, when
 * selected, a tinted icon. It keeps no state and takes no click handler, so the caller decides and
 * passes the selection.
 */
package com.zenvinia.mytaxidriver.priority.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@Composable
fun FactorOption(
    title: String,
    score: String,
    selected: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the title all width left over after the score and icon, which pushes
        // those to the right edge of the row.
        Text(
            title,
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.labelLarge,
            color = AppTheme.colorScheme.contentPrimary
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The score keeps its natural width; a selected row uses the same theme color here that
        // tints the icon.
        Text(
            score,
            style = AppTheme.typography.labelLarge,
            color = if (selected) AppTheme.colorScheme.othersPriorityText else AppTheme.colorScheme.contentPrimary
        )
        // The 8 dp gap and the icon are added only when selected, so an unselected row ends
        // directly at the score.
        if (selected) {
            Spacer(modifier = Modifier.width(8.dp))
            Icon(
                painter = painterResource(R.drawable.ic_group_unlocked),
                contentDescription = "Selected",
                modifier = Modifier.size(24.dp),
                tint = AppTheme.colorScheme.othersPriorityText
            )
        }
    }
}

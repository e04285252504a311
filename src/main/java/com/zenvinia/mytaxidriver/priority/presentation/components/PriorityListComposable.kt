/*
 * Draws a rounded card with one tappable row for each OwnPriorities entry, and a divider between
 * neighbouring rows. Each row shows a lock-state icon, the group name, the current and maximum
 * bonus, and a trailing arrow. Tapping a row passes that entry's alias to onItemClick. The icon
 * comes from the single isUnlocked flag, so every row shows the same lock state. A null or empty
 * list leaves an empty card.
 */
package com.zenvinia.mytaxidriver.priority.presentation.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.priority.data.remote.response.OwnPriorities

@Composable
fun PriorityListComposable(
    list: List<OwnPriorities>? = null,
    isUnlocked: Boolean,
    onItemClick: (String) -> Unit,
){
    // Clipping comes before background, so the fill, and any row ripples, stay inside the 12dp
    // rounded corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = AppTheme.colorScheme.coversSurfaceGBase
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null list skips the loop entirely; the index is only used to decide whether to draw a
        // divider.
        list?.forEachIndexed { index, priorities ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(priorities.alias) }
                    .padding(vertical = 15.dp)
            ) {
                // Icon and name are chained from the start edge, while the arrow and values column
                // are chained from the end edge.
                val (icon, nameRef, valuesRef, arrowRef) = createRefs()
                // takeIf yields the unlocked drawable only when isUnlocked is true; otherwise it
                // gives null and the elvis falls back to the locked drawable.
                Image(
                    painter = painterResource(
                        R.drawable.ic_group_unlocked.takeIf { isUnlocked } ?: R.drawable.ic_group_locked
                    ),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(icon) {
                        start.linkTo(parent.start, 16.dp)
                        // Linking both top and bottom to the parent centres the element vertically
                        // within the row; the other elements repeat this pattern.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                )
                Text(
                    text = priorities.name,
                    modifier = Modifier.constrainAs(nameRef) {
                        start.linkTo(icon.end, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    color = AppTheme.colorScheme.contentPrimary,
                    style = AppTheme.typography.labelLarge
                )
                Column(
                    modifier = Modifier.constrainAs(valuesRef) {
                        // The values column is placed 8dp before the arrow, so its position
                        // depends on the arrow's constraints.
                        end.linkTo(arrowRef.start, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    horizontalAlignment = Alignment.End
                ) {
                    // The bonus is shown with a literal plus prefix; for example, a
                    // currentPriorityBonus of 5 renders as "+5".
                    Text(
                        text = "+${priorities.currentPriorityBonus}",
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.bodySmall
                    )
                    // The maximum is formatted through the R.string.max resource, with
                    // maxPriorityBonus as its format argument.
                    Text(
                        text = stringResource(R.string.max, priorities.maxPriorityBonus),
                        color = AppTheme.colorScheme.coversContentSecondary,
                        style = AppTheme.typography.labelNormal
                    )
                }
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = "Right Arrow",
                    modifier = Modifier.constrainAs(arrowRef) {
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    },
                    tint = AppTheme.colorScheme.contentPrimary
                )
            }
            // Dividers go only between rows, so three items produce two dividers and a single item
            // produces none.
            if (index != list.lastIndex) {
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    color = AppTheme.colorScheme.coversOutlineTertiary
                )
            }
        }
    }
}

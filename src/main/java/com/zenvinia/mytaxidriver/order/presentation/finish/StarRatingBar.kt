/*
 * Draws a full-width row of star icons that lets the user pick a whole-number rating by tapping.
 * Stars at or below rating use the selected drawable and primary tint, and the rest use the
 * unselected drawable and tertiaryContainer tint. A tap reports that star's position through
 * onRatingChanged, and nothing is stored here, so the caller must pass the new value back as
 * rating before the row changes.
 */
package com.zenvinia.mytaxidriver.order.presentation.finish

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R

@Composable
fun StarRatingBar(
    totalStars: Int = 5,
    rating: Int,
    onRatingChanged: (Int) -> Unit
) {
    val selectedColor = MaterialTheme.colorScheme.primary
    val unselectedColor = MaterialTheme.colorScheme.tertiaryContainer
    val starSize = 56.dp
    // Gap between stars scales with the screen density
    val starSpacing = (LocalDensity.current.density * 0.5f).dp

    // selectableGroup marks the stars as one selection set for accessibility. SpaceBetween spreads
    // them across the full width, so the spacers only set a minimum gap.
    Row(
        modifier = Modifier
            .selectableGroup()
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        (1..totalStars).forEach { index ->
            val isSelected = index <= rating
            // With rating 3 of 5, stars 1–3 are selected and 4–5 are not. A rating of 0 leaves
            // every star unselected, and a rating above totalStars fills them all.
            val icon = if (isSelected) {
                painterResource(R.drawable.ic_star_selected)
            } else {
                painterResource(R.drawable.ic_star_unselected)
            }

            // Each loop pass remembers its own source by call position. Passing indication = null
            // removes the press ripple.
            val interactionSource = remember { MutableInteractionSource() }
            Icon(
                painter = icon,
                contentDescription = "stars",
                modifier = Modifier
                    .selectable(
                        selected = isSelected,
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onRatingChanged(index) },
                    )
                    .width(starSize)
                    .height(starSize),
                tint = if (isSelected) selectedColor else unselectedColor
            )

            // Spacers go only between stars, so five stars get four gaps.
            if (index < totalStars) {
                Spacer(modifier = Modifier.width(starSpacing))
            }
        }
    }
}

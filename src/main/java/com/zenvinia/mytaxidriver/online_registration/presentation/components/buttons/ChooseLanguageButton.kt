/*
 * Draws a Material 3 button whose content is a row with a text label on the left and a right-arrow
 * icon at the far end. The container and content colors, shape and text style all come from
 * parameters, with theme-based defaults. The same contentColor drives both the label and the tint
 * of the arrow.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

/**
 * With the default empty text the label has no characters, so only the arrow shows, pushed to the
 * end by the label's weight.
 */
@Composable
fun ChooseLanguageButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    containerColor: Color = AppTheme.colorScheme.backgroundSecondary,
    contentColor: Color = AppTheme.colorScheme.contentPrimary,
    shape: Shape = RoundedCornerShape(16.dp),
    text: String = "",
    textStyle: TextStyle = TextStyle.Default
) {
    // contentColor goes into the button colors, so the Text takes it as its default color unless
    // textStyle sets a color of its own.
    Button(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            contentColor = contentColor
        ),
    ) {
        // fillMaxWidth makes the row span the whole button content area, so the weighted label can
        // push the arrow all the way to the end.
        Row (
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) measures this label after the arrow and gives it only the leftover width,
            // so a long label wraps inside that space and never pushes the icon out of the row.
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = textStyle
            )
            // ColorFilter.tint recolors the drawable with contentColor, keeping the arrow the same
            // color as the label whatever colors the drawable itself uses.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "Right arrow",
                colorFilter = ColorFilter.tint(contentColor),
            )
        }
    }
}

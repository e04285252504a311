/*
 * Draws one tappable row for a car model in a list, plus a light and dark preview that stacks
 * several such rows. CarModelItem shows the model's name in a 56dp row with a divider under it.
 * When tapped it hands the same model, which may be null, back to the caller's onClick. The
 * preview passes no arguments, so each previewed row uses the defaults.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model

@Composable
fun CarModelItem(onClick: (Model?) -> Unit = {}, model: Model? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .clickable { onClick(model) }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = model?.name.toString(),
                style = TextStyle(
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                    fontWeight = FontWeight.W400,
                    fontSize = 18.sp,
                    color = AppTheme.colorScheme.contentPrimary,
                ),
            )
        }
        // The divider is a child of the padded column, so it is inset 16dp from each edge.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.colorScheme.outlinePrimary,
        )
    }
}

@PreviewLightDark()
@Composable
fun ModelPreview() {
    DriverAppPreviewTheme{
        Column (
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(16.dp))
            // With no arguments, taps do nothing and every row here renders "null".
            CarModelItem()
            CarModelItem()
            CarModelItem()
            CarModelItem()
            CarModelItem()
            CarModelItem()
            CarModelItem()
        }

    }
}

/*
 * Renders one tappable row of a fuel-type list, showing the type's name in Uzbek or Russian and
 * reporting that name with the type's id through onClick. The row sits on a full-width background
 * with a divider underneath, and the preview draws it with no type.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.domain.model.Type

@Composable
fun CarFuelTypeItem(
    onClick: (String, Int) -> Unit = { _, _ -> },
    type: Type? = null,
    lang: String = CommonPrefModel.APP_LANGUAGE
) {
    // A missing type gives id 0, so a tap on an empty row still reports 0.
    val typeId = type?.id ?: 0

    // Uzbek name for "uz", Russian name for any other language
    val name = when (lang) {
        "uz" -> type?.nameUz ?: ""
        else -> type?.nameRu ?: ""
    }

    // The padding comes after clickable, so the tap area spans the full width, including the 16dp
    // side insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .clickable {
                // The caller receives the shown text, not the type itself: an empty string with id
                // 0 when type is null.
                onClick(name, typeId)
            }
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center
    ) {
        // The fixed 56dp height keeps rows even, and the weighted Text takes all remaining width.
        Row(
            modifier = Modifier.height(56.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = name,
                style = TextStyle(
                    color = AppTheme.colorScheme.contentPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                )
            )
        }

        // The divider sits inside the padded Column, so it is inset 16dp on each side rather than
        // edge to edge.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            color =AppTheme.colorScheme.outlinePrimary
        )
    }
}

@PreviewLightDark
@Composable
fun FuelTypePreview() {
    DriverAppPreviewTheme {
        // With all defaults the row has an empty name and a click that does nothing.
        CarFuelTypeItem()
    }
}

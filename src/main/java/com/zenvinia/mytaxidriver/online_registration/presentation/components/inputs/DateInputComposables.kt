/*
 * Groups ready-made composable lambdas for the date input. One calls DatePickerInput with a fixed
 * label, and the others draw a tinted calendar icon and the OK and Cancel texts. Each lambda is
 * built once with the object and renders only when invoked inside a composition.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
object DateInputComposables {
val datePickerInput = @Composable {
        DatePickerInput(
            label = "Date"
        )
    }
    /**
     * The tint colour is read from AppTheme each time this lambda runs in a composition. The 20 dp
     * end padding adds space after the icon.
     */
    val calendarIcon: @Composable (() -> Unit) = {
        Image(
            painter = painterResource(id = R.drawable.ic_calendar),
            contentDescription = "Calendar icon",
            modifier = Modifier.padding(end = 20.dp),
            colorFilter = ColorFilter.tint(color = AppTheme.colorScheme.contentSecondary)
        )
    }
    /**
     * Because of the RowScope receiver, this lambda and cancelText can only be invoked from a slot
     * that supplies a RowScope.
     */
    val okText: @Composable (RowScope.() -> Unit) = {
        Text("OK")
    }
    val cancelText: @Composable (RowScope.() -> Unit) = {
        Text("Cancel")
    }
}

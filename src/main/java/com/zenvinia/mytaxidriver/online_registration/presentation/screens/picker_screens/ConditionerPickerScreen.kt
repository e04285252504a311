/*
 * Shows a yes-or-no picker for the car's air conditioner and hands the chosen Boolean back to
 * whoever pushed the screen. The Voyager screen wraps stateless content and supplies the
 * navigation: a back press pops the screen, and an item click first calls selectedConditioner and
 * then pops.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.ConditionerItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class ConditionerPickerScreen(
    @IgnoredOnParcel
    val selectedConditioner: (Boolean) -> Unit = {}
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        // Throws if the screen is shown outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow

        ConditionerPickerContent(
            onBackClick = { navigator.pop() },
            onItemClicked = {
                selectedConditioner(it)
                navigator.pop()
            }
        )
    }
}

@Composable
internal fun ConditionerPickerContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Boolean) -> Unit = {},
) {
    BaseColumnWithTopBar(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colorScheme.backgroundPrimary)
        .systemBarsPadding(),
        title = stringResource(id = R.string.car_conditioner),
        onBackPressed = {
            onBackClick.invoke()
        }
    ) {
        HeightSpacer(height = 8.dp)
        // Each item passes its own fixed value to the shared click handler, so true and false are
        // the only possible results.
        ConditionerItem(onClick = onItemClicked, value = true)
        ConditionerItem(onClick = onItemClicked, value = false)
    }
}

@Preview
@Composable
fun ConditionerPickerPrev() {
    DriverAppPreviewTheme {
        // With the defaults, both callbacks do nothing here.
        ConditionerPickerContent()
    }
}

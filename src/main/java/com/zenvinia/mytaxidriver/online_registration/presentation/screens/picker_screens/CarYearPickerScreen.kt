/*
 * Shows a full-screen list of car manufacture years and reports the tapped year as a string.
 * CarYearPickerScreen is the navigation entry: it reads the navigator, then gives
 * CarYearPickerContent two callbacks, one that pops and forwards the year to yearPicker and one
 * that only pops. CarYearPickerContent builds the year range from the device clock and renders it
 * newest first.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.YearItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import java.util.Calendar

/**
 * Voyager screen that is also Parcelable, but writes nothing to the parcel.
 */
class CarYearPickerScreen(val yearPicker: (String) -> Unit = {}) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        CarYearPickerContent(
            onItemClicked = {
                navigator.pop()
                yearPicker(it)
            },
            onBack = {
                navigator.pop()
            }
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarYearPickerScreen> =
            object : Parcelable.Creator<CarYearPickerScreen> {
                // Nothing is read from the parcel, so the result carries the default no-op
                // yearPicker.
                override fun createFromParcel(source: Parcel): CarYearPickerScreen = CarYearPickerScreen()
                override fun newArray(size: Int): Array<CarYearPickerScreen?> = arrayOfNulls(size)
            }
    }
}

@Composable
fun CarYearPickerContent(
    onItemClicked: (String) -> Unit = {},
    onBack: () -> Unit = {},
) {
    // Read on every recomposition, so the newest year follows the device clock.
    val calendar = Calendar.getInstance()
    val year = calendar.get(Calendar.YEAR)

    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(R.string.car_created_date),
        onBackPressed = onBack
    ) {

        HeightSpacer(8.dp)

        // Inclusive range from 1995, giving year − 1995 + 1 entries.
        val list = buildList {
            for (item in 1995..year) {
                add(item)
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Reversed so the current year sits at the top and 1995 at the bottom.
            items(list.reversed()) { item ->
                YearItem(
                    onYearClick = { onItemClicked(it) },
                    year = item.toString()
                )
            }
        }
    }
}

@Preview
@Composable
fun CarYearPickerPreview() {
    DriverAppPreviewTheme {
        // Uses the default no-op callbacks, so taps and back do nothing in the preview.
        CarYearPickerContent()
    }
}

package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

class CarYearPickerScreen(val yearPicker: (String) -> Unit = {}) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The picker pops itself before handing the chosen year on, so the callback runs with the
        // previous screen already on top.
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

    // Nothing is written, so the yearPicker lambda is not kept; createFromParcel rebuilds the
    // screen with the empty default callback.
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarYearPickerScreen> =
            object : Parcelable.Creator<CarYearPickerScreen> {
                override fun createFromParcel(source: Parcel): CarYearPickerScreen = CarYearPickerScreen()
                override fun newArray(size: Int): Array<CarYearPickerScreen?> = arrayOfNulls(size)
            }
    }
}

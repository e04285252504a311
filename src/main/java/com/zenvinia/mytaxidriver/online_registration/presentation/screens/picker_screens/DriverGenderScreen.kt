package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender

class DriverGenderScreen(val selectedGender: (Gender) -> Unit = {}) : Screen,Parcelable {

    @SuppressLint("UnrememberedMutableState")
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        // The caller's callback runs before pop, while this screen is still on the navigator's
        // stack.
        GenderContent(
            onBackClick = navigator::pop,
            onItemClicked = {
                selectedGender.invoke(it)
                navigator.pop()
            }
        )

    }

    // Zero means the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    // Nothing is written to the parcel, so a screen rebuilt from it always gets the default no-op
    // callback instead of the caller's.
    companion object CREATOR : Parcelable.Creator<DriverGenderScreen> {
        override fun createFromParcel(parcel: Parcel): DriverGenderScreen {
            return DriverGenderScreen()
        }

        override fun newArray(size: Int): Array<DriverGenderScreen?> {
            return arrayOfNulls(size)
        }
    }
}

package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcelable

import androidx.compose.runtime.Composable

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * selectedGender is a lambda and cannot go into a Parcel, so it is skipped. After the screen is
 * restored from saved state it is the no-op default, and a pick is no longer reported.
 */
@Parcelize
class GenderScreen(
    @IgnoredOnParcel
    val selectedGender: (Gender) -> Unit = {},
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        GenderContent(
            onBack = {
                navigator.pop()
            },
            onItemClicked = { gender ->
                selectedGender(gender)
                navigator.pop()
            },
        )
    }
}

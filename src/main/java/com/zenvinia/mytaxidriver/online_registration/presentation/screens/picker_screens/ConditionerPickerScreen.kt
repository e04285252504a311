package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The callback is not parcelled, so a screen restored from a parcel falls back to the no-op
 * default.
 */
@Parcelize
class ConditionerPickerScreen(
    @IgnoredOnParcel
    val selectedConditioner: (Boolean) -> Unit = {}
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        // A selection reaches the caller before this screen pops itself.
        ConditionerPickerContent(
            onBackClick = { navigator.pop() },
            onItemClicked = {
                selectedConditioner(it)
                navigator.pop()
            }
        )
    }
}

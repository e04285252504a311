/*
 * Presents a two-option gender picker as a Voyager screen and reports the choice through a
 * callback. Content takes the navigator from the composition and gives GenderContent two handlers:
 * back pops the screen, and an item click forwards the chosen Gender and then pops. GenderContent
 * draws the top bar and the items, and the preview renders it with no-op defaults. The Parcelable
 * part stores nothing, so a screen rebuilt from a parcel gets the default callback.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import android.annotation.SuppressLint
import android.os.Parcel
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
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.GenderItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

class DriverGenderScreen(val selectedGender: (Gender) -> Unit = {}) : Screen,Parcelable {

    @SuppressLint("UnrememberedMutableState")
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager navigator is provided, so this screen must be
        // shown inside one.
        val navigator = LocalNavigator.currentOrThrow

        // The caller's callback runs before pop, so it receives the selected gender while this
        // screen is still on the stack.
        GenderContent(
            onBackClick = navigator::pop,
            onItemClicked = {
                selectedGender.invoke(it)
                navigator.pop()
            }
        )

    }

    override fun describeContents(): Int {
        return 0
    }

    // Nothing is written, which matches createFromParcel, since that reads nothing back.
    override fun writeToParcel(dest: Parcel, flags: Int) {

    }

    companion object CREATOR : Parcelable.Creator<DriverGenderScreen> {
        override fun createFromParcel(parcel: Parcel): DriverGenderScreen {
            // The selectedGender lambda is not carried through the parcel, so the recreated screen
            // uses the no-op default and a click then only pops.
            return DriverGenderScreen()
        }

        override fun newArray(size: Int): Array<DriverGenderScreen?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The default handlers let the preview call this with no arguments.
 */
@Composable
internal fun GenderContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Gender) -> Unit = {},
) {
    BaseColumnWithTopBar(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colorScheme.backgroundPrimary)
        .systemBarsPadding(),
        title = stringResource(id = R.string.driver_gender),
        onBackPressed = {
            onBackClick.invoke()
        }
    ) {
        HeightSpacer(height = 8.dp)
        // Each item hands its own Gender value to onItemClicked, and the call order here sets the
        // on-screen order, with male above female.
        GenderItem(onGenderSelected = { onItemClicked(it) }, gender = Gender.MALE)
        GenderItem(onGenderSelected = { onItemClicked(it) }, gender = Gender.FEMALE)
    }
}

@Preview
@Composable
fun GenderContentPreview() {
    DriverAppPreviewTheme {
        GenderContent()
    }
}

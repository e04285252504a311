/*
 * Shows a gender picker as a navigation screen and returns the choice through a callback.
 * GenderScreen reads the current navigator and gives GenderContent a back action and a selection
 * action, both of which pop this screen. GenderContent holds no state: it draws a titled column
 * with one row per gender and passes taps up.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.GenderItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
class GenderScreen(
    @IgnoredOnParcel
    val selectedGender: (Gender) -> Unit = {},
) : Screen, Parcelable {

    @Composable
    override fun Content() {
        // Throws if no navigator is provided in this composition.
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

@Composable
fun GenderContent(
    onBack: () -> Unit = {},
    onItemClicked: (Gender) -> Unit = {},
) {
    BaseColumnWithTopBar(
        modifier =
            Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.driver_gender),
        onBackPressed = { onBack() },
    ) {
        HeightSpacer(height = 8.dp)
        // Each row passes back its own gender value.
        GenderItem(onGenderSelected = { onItemClicked(it) }, gender = Gender.MALE)
        GenderItem(onGenderSelected = { onItemClicked(it) }, gender = Gender.FEMALE)
    }
}

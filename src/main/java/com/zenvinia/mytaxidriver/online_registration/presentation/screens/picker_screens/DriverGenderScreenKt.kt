package com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.GenderItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar

/**
 * Both callbacks default to no-ops so GenderContentPreview can call it with no arguments.
 */
@Composable
internal fun GenderContent(
    onBackClick: () -> Unit = {},
    onItemClicked: (Gender) -> Unit = {},
) {
    // The background comes before systemBarsPadding, so the colour reaches under the system bars
    // and only the rows are inset.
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
        // There is one row per listed Gender value, and each row's Gender is forwarded unchanged.
        // A new Gender value appears only if a row is added here.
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

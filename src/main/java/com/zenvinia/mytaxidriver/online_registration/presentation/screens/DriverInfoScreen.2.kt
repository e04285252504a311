package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.common.licenseInputRegex
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.DatePickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SimpleInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.Keyboard
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.MaskVisualTransformation
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.keyboardAsState
import java.util.Calendar

@Composable
fun DriverInfoScreenContent(
    gender: String = "",
    birthDay: String = "",
    passportNumber: String = "",
    pinflNumber: String = "",
    licenceNumber: String = "",
    licenceExpireDate: String = "",
    region: String = "",
    regionOnClick: () -> Unit = {},
    onBack: () -> Unit = {},
    nextButtonClicked: () -> Unit = {},
    passportNumberValueChange: (String) -> Unit = {},
    pinflNumberValueChange: (String) -> Unit = {},
    birthDayValueChange: (String) -> Unit = {},
    licenceNumberValueChange: (String) -> Unit = {},
    licenceExpireDateValueChange: (String) -> Unit = {},
    genderOnClick: () -> Unit = {},
) {
    val isKeyboardOpen by keyboardAsState() // Automatically get the keyboard state
    val passportNumberError = remember { mutableStateOf(false) }
    val pinflNumberError = remember { mutableStateOf(false) }
    val genderError = remember { mutableStateOf(false) }
    val regionError = remember { mutableStateOf(false) }
    val birthdayError = remember { mutableStateOf(false) }
    val buttonIsActive = remember { mutableStateOf(false) }
    val passportNumberKeyboardType = remember { mutableStateOf(KeyboardType.Text) }
    val licenceKeyboardType = remember { mutableStateOf(KeyboardType.Text) }
    // The next button is enabled only when passport, PINFL, gender, birthday and region are all
    // non-empty. The licence fields play no part in this.
    LaunchedEffect(passportNumber, pinflNumber, gender, birthDay, region) {
        buttonIsActive.value = passportNumber.isNotEmpty() &&
                pinflNumber.isNotEmpty() &&
                gender.isNotEmpty() &&
                birthDay.isNotEmpty() &&
                region.isNotEmpty()
    }
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        stringResource(id = R.string.personal_infos),
        onBackPressed = onBack,
    ) {
        // weight(1f) gives the scrolling form all the height left over, so the progress bar and
        // button below stay pinned at the bottom and are never scrolled out of view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeightSpacer(16.dp)
            SimpleInput(
                value = passportNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue) && newValue.length <= "## #######".count { it == '#' }) {
                        // The first two characters are entered on a text keyboard, matching the
                        // two letters in the placeholder. After that the keyboard switches to
                        // numeric for the digits.
                        passportNumberKeyboardType.value =
                            if (newValue.length >= 2) KeyboardType.Number else KeyboardType.Text
                        passportNumberValueChange(newValue)
                        // Any accepted edit clears the error that a failed next-button press set.
                        passportNumberError.value = false
                    }
                },
                label = stringResource(id = R.string.driver_passport_number),
                capitalization = KeyboardCapitalization.Characters,
                placeholder = "AA 1112233",
                errorText = stringResource(id = R.string.error_message_passport),
                isError = passportNumberError.value,
                transformation = MaskVisualTransformation("## #######"),
                keyboardType = passportNumberKeyboardType.value,
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = pinflNumber,
                onValueChange = { newValue ->
                    if (newValue.isNumeric() && newValue.length <= 14) {
                        pinflNumberValueChange(newValue)
                        pinflNumberError.value = false
                    }
                },
                label = stringResource(id = R.string.driver_pinfl),
                keyboardType = KeyboardType.Number,
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = gender,
                label = stringResource(id = R.string.driver_gender),
                onClick = genderOnClick,
                isError = genderError.value,
            )
            HeightSpacer(16.dp)
            // Birth dates can be picked only from 80 years ago up to 18 years ago, counted from
            // the current calendar year at composition time.
            val maxYear = Calendar.getInstance().get(Calendar.YEAR) - 18
            val minYear = Calendar.getInstance().get(Calendar.YEAR) - 80
            DatePickerInput(
                value = birthDay,
                label = stringResource(id = R.string.birth_date),
                onDateSelected = { birthdayValue ->
                    birthDayValueChange(birthdayValue)
                    birthdayError.value = false
                },
                isError = birthdayError.value,
                startYear = minYear,
                endYear = maxYear,
            )
            HeightSpacer(24.dp)
            Text(
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentTertiary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                ),
                text = stringResource(id = R.string.work_region)
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = region,
                label = stringResource(id = R.string.region_driver),
                onClick = regionOnClick,
                isError = regionError.value,
            )
            HeightSpacer(24.dp)
            Text(
                modifier = Modifier.padding(start = 4.dp),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentTertiary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular))
                ),
                text = stringResource(id = R.string.driving_license_title)
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = licenceNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue) && newValue.length <= "## ############".count { it == '#' }) {
                        // Letters first, then a numeric keyboard from the third character on, as
                        // with the passport field.
                        licenceKeyboardType.value =
                            if (newValue.length >= 2) KeyboardType.Number else KeyboardType.Text
                        licenceNumberValueChange(newValue)
                    }
                },
                label = stringResource(id = R.string.license_number),
                capitalization = KeyboardCapitalization.Characters,
                placeholder = "AA 111122223333",
                errorText = stringResource(id = R.string.error_message_number_license),
                transformation = MaskVisualTransformation("## ############"),
                keyboardType = licenceKeyboardType.value,
            )
            HeightSpacer(16.dp)
            // The picker covers the current year minus 20 up to the current year plus 10. This
            // lets an expiry date fall in the past or the future.
            val maxExpiredYear = Calendar.getInstance().get(Calendar.YEAR) - 20
            val minExpiredYear = Calendar.getInstance().get(Calendar.YEAR) + 10
            DatePickerInput(
                value = licenceExpireDate,
                label = stringResource(id = R.string.driving_license_expire_date),
                onDateSelected = { expiredValue ->
                    licenceExpireDateValueChange(expiredValue)
                },
                startYear = maxExpiredYear,
                endYear = minExpiredYear,
            )
            HeightSpacer(16.dp)
        }

        // The progress bar and next button are hidden while the keyboard is open, leaving the
        // visible height to the form fields.
        if (isKeyboardOpen == Keyboard.Closed) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This screen is step 2 of the 5-step registration flow.
                CurrentPageProgressIndicator(
                    currentPage = 2,
                    count = 5,
                )
                HeightSpacer(4.dp)
                PrimaryNextButton(
                    enabled = buttonIsActive.value,
                    text = stringResource(id = R.string.next),
                    onClick = {
                        if (buttonIsActive.value) {
                            nextButtonClicked()
                            // The analytics event is sent only on a successful advance, after the
                            // navigation callback.
                            FirebaseEvent.sendSimpleEvent("d_click_license_cell")
                        } else {
                            passportNumberError.value =
                                passportNumber.isEmpty() && passportNumber.length < 9
                            pinflNumberError.value =
                                pinflNumber.isEmpty() && pinflNumber.length < 14
                            // Gender, birthday and region are flagged when empty. Each error flag
                            // clears only through its own field's change handler.
                            genderError.value = gender.isEmpty()
                            birthdayError.value = birthDay.isEmpty()
                            regionError.value = region.isEmpty()
                        }
                    },
                )
            }
            HeightSpacer(16.dp)
        }
    }
}

@PreviewLightDark
@Composable
fun DriverInfoScreenContentPreview() {
    DriverAppPreviewTheme {
        // With all defaults the fields are empty and the next button shows as inactive.
        DriverInfoScreenContent()
    }
}

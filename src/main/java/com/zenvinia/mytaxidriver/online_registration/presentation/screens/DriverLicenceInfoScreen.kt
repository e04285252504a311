/*
 * Collects the driver's name and licence details as the first step of online registration, then
 * hands a CreateDriverRequest to the next screen. Each field lives in composable state; typing
 * filters input and clears that field's error flag. The Next click sets error flags from the
 * validation helpers, builds the request, logs an analytics event and calls the callback only when
 * no flag is set. The screen class wires that callback to navigation, so the content composable
 * never touches the navigator itself.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.common.licenseInputRegex
import com.zenvinia.mytaxidriver.online_registration.common.simpleInputRegex
import com.zenvinia.mytaxidriver.online_registration.common.validationDriverLicense
import com.zenvinia.mytaxidriver.online_registration.common.validationSimpleInput
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.DatePickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SimpleInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.Keyboard
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.MaskVisualTransformation
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.keyboardAsState
import java.util.Calendar

/**
 * Voyager screen for this step; it carries no data of its own and builds the whole form fresh when
 * shown.
 */
class DriverLicenceInfoScreen : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow fails if no Voyager navigator is provided above this composable.
        val navigator = LocalNavigator.currentOrThrow
        // Back pops this screen; Next pushes the car info step with the built request, which is
        // how the collected data reaches the next step.
        DriverLicenceInfoScreenContent(navigator::pop) { createDriverRequest ->
            navigator.push(CarInfoScreen(createDriverRequest))
        }
    }
}

/**
 * Both callbacks default to no-ops so the preview can render the form without a navigator.
 */
@Composable
fun DriverLicenceInfoScreenContent(
    onBackClick: () -> Unit = {},
    nextButtonClicked: (CreateDriverRequest) -> Unit = {}
) {
    val isKeyboardOpen by keyboardAsState()
    // rememberSaveable keeps typed values across configuration changes and state restoration,
    // while the error flags below use remember and start false again after recreation.
    var lastName by rememberSaveable { mutableStateOf("") }
    var firstName by rememberSaveable { mutableStateOf("") }
    var middleName by rememberSaveable { mutableStateOf("") }
    var numberDriverLicense by rememberSaveable { mutableStateOf("") }
    var givenDateOfLicense by rememberSaveable { mutableStateOf("") }
    var expireDateOfLicense by rememberSaveable { mutableStateOf("") }

    // Error flags are set only by the Next click and cleared when the matching field is edited.
    var errorLastName by remember { mutableStateOf(false) }
    var errorFirstName by remember { mutableStateOf(false) }
    var errorNumberDriverLicense by remember { mutableStateOf(false) }
    var errorGivenDateOfLicense by remember { mutableStateOf(false) }

    var buttonIsActive by remember { mutableStateOf(false) }

    // Recomputed on every recomposition from the current field values; middle name and expiry date
    // are not required to enable Next.
    buttonIsActive =
        firstName.isNotEmpty()
                && lastName.isNotEmpty()
                && numberDriverLicense.isNotEmpty()
                && givenDateOfLicense.isNotEmpty()
    // Held in state so the licence field can switch keyboards while the user types.
    var licenceNumberKeyboardType by remember { mutableStateOf(KeyboardType.Text) }

    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        title = stringResource(R.string.driver_license),
        onBackPressed = onBackClick
    ) {
        // weight(1f) gives the scrolling form all height left over, keeping the bottom bar pinned
        // below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            HeightSpacer(16.dp)
            SimpleInput(
                value = lastName,
                onValueChange = {
                    if (it.matches(simpleInputRegex) && it.length <= 50) {
                        lastName = it
                        errorLastName = false
                    }
                },
                label = stringResource(R.string.driver_last_name),
                isError = errorLastName,
                capitalization = KeyboardCapitalization.Sentences
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = firstName,
                onValueChange = {
                    if (it.matches(simpleInputRegex) && it.length <= 50) {
                        firstName = it
                        errorFirstName = false
                    }
                },
                label = stringResource(R.string.driver_first_name),
                isError = errorFirstName,
                capitalization = KeyboardCapitalization.Sentences
            )
            HeightSpacer(16.dp)
            // Middle name takes any input and has no error flag; it is sent as null when blank.
            SimpleInput(
                value = middleName,
                onValueChange = {
                    middleName = it
                },
                label = stringResource(R.string.driver_middle_name),
                capitalization = KeyboardCapitalization.Sentences
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = numberDriverLicense,
                onValueChange = {
                    if (it.matches(licenseInputRegex)) {
                        // The mask has nine '#' slots, so at most nine raw characters are kept,
                        // e.g. "AB1112233"; the space is only drawn by the mask. Length 0 or 1
                        // keeps the text keyboard, and from the second character on the numeric
                        // keyboard is shown.
                        if (it.length <= "## #######".count { it == '#' }) {
                            // The series letters come first, digits follow
                            licenceNumberKeyboardType = if (it.isNotEmpty() && it.length >= 2) {
                                KeyboardType.Number
                            } else KeyboardType.Text
                            numberDriverLicense = it
                            errorNumberDriverLicense = false
                        }
                    }
                },
                label = stringResource(R.string.driver_license_number),
                isError = errorNumberDriverLicense,
                capitalization = KeyboardCapitalization.Characters,
                errorText = stringResource(R.string.error_message_driving_license_number),
                placeholder = "AB 1112233",
                transformation = MaskVisualTransformation("## #######"),
                keyboardType = licenceNumberKeyboardType
            )
            HeightSpacer(16.dp)
            // Issue date can be picked from year 2000 up to the current year.
            DatePickerInput(
                value = givenDateOfLicense,
                label = stringResource(R.string.driver_license_given_date),
                onDateSelected = {
                    givenDateOfLicense = it
                    errorGivenDateOfLicense = false
                },
                isError = errorGivenDateOfLicense,
                startYear = 2000,
                endYear = Calendar.getInstance().get(Calendar.YEAR)
            )
            HeightSpacer(16.dp)
            // Expiry date ranges from the current year to ten years ahead; it is optional and has
            // no error flag.
            DatePickerInput(
                value = expireDateOfLicense,
                label = stringResource(R.string.driver_license_expire_date),
                onDateSelected = {
                    expireDateOfLicense = it
                },
                startYear = Calendar.getInstance().get(Calendar.YEAR),
                endYear = Calendar.getInstance().get(Calendar.YEAR) + 10
            )
            HeightSpacer(16.dp)
        }
        // The progress indicator and Next button are hidden while the keyboard is open and return
        // once it closes.
        if (isKeyboardOpen == Keyboard.Closed) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                CurrentPageProgressIndicator(5, 0)
                HeightSpacer(4.dp)
                PrimaryNextButton(
                    text = stringResource(R.string.next),
                    enabled = buttonIsActive
                ) {
                    // Guard repeated inside the handler so nothing runs unless all required fields
                    // are filled.
                    if (buttonIsActive) {
                        // Each helper's result is stored directly as that field's error flag,
                        // which the input then displays.
                        errorLastName = lastName.validationSimpleInput()
                        errorFirstName = firstName.validationSimpleInput()
                        errorNumberDriverLicense = numberDriverLicense.validationDriverLicense()
                        // Always false here, since buttonIsActive already requires a non-empty
                        // issue date.
                        errorGivenDateOfLicense = !givenDateOfLicense.isNotEmpty()
                        // Example: "AB1112233" becomes "AB 1112233"; text shorter than two
                        // characters is sent unchanged.
                        val stringBuilder = StringBuilder(numberDriverLicense)
                        // Put back the space that the input mask only displays
                        if (stringBuilder.length >= 2) {
                            stringBuilder.insert(2, " ")
                        }
                        // Built before the error check; blank middle name and expiry become null,
                        // and the phone number is read from CommonPrefModel.
                        val request = CreateDriverRequest(
                            firstName = firstName,
                            patronymic = middleName.ifBlank { null },
                            lastName = lastName,
                            phoneNumber = CommonPrefModel.phoneNumber,
                            driverLicenseNumber = stringBuilder.toString(),
                            driverLicenseBeginDate = givenDateOfLicense,
                            driverLicenseEndDate = expireDateOfLicense.ifBlank { null }
                        )
                        // Sent on every accepted click, whether or not validation then lets the
                        // user continue.
                        FirebaseEvent.sendSimpleEvent(
                            "d_click_next_page",
                            "screen_class",
                            "driving_license_page"
                        )
                        // Navigation happens only when all four error flags are false.
                        if (
                            !errorFirstName
                            && !errorLastName
                            && !errorNumberDriverLicense
                            && !errorGivenDateOfLicense
                        ) {
                            nextButtonClicked(request)
                        }
                    }
                }
            }
            HeightSpacer(16.dp)
        }
    }
}

/**
 * Renders the form in light and dark themes with the default no-op callbacks.
 */
@PreviewLightDark
@Composable
fun DriverLicenceInfoScreenContentPreview() {
    DriverAppPreviewTheme(
        content = { DriverLicenceInfoScreenContent() }
    )
}

/*
 * Collects a driver's personal and licence details as one step of online registration and submits
 * them through CreateDriverViewModel. DriverInfoScreen.Content keeps the entered values in
 * saveable state. It copies PINFL, birthday, gender, region and licence expiry into
 * createDriverRequest as they change, and copies the passport and licence numbers only when Next
 * is pressed, just before dispatching the CreateDriver intent. DriverInfoScreenContent renders the
 * form, filters each keystroke, keeps per-field error flags and enables Next once the required
 * fields are filled. Once the view model reports a created driver, Content navigates onward, and
 * any error message in the state is shown in a dialog whose dismissal clears that state.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.os.Parcelable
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.common.isNumeric
import com.zenvinia.mytaxidriver.online_registration.common.licenseInputRegex
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.DatePickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SimpleInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.Keyboard
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.MaskVisualTransformation
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.keyboardAsState
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CreateDriverContract
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.DriverGenderScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.DriverRegionScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CreateDriverViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CreateDriverViewModelImpl
import java.util.Calendar
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Voyager screen for the personal-info step; createDriverRequest is the request object shared with
 * the previous steps, and every handler below writes into it through ?., so when it is null the
 * fields still update locally but Next dispatches nothing.
 */
@Parcelize
class DriverInfoScreen(
    @IgnoredOnParcel
    val createDriverRequest: CreateDriverRequest? = null
) : Screen, Parcelable {


    /**
     * Owns all form state and view-model wiring, and passes plain values and callbacks down to
     * DriverInfoScreenContent so that the content composable can be previewed without a view
     * model.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val context = LocalContext.current

        val viewModel: CreateDriverViewModel = getViewModel<CreateDriverViewModelImpl>()
        // Collected as Compose state so that loading, messages and the create response below are
        // re-read on every emission of uiStateFlow.
        val state by viewModel.uiStateFlow.collectAsState()
        val eventDispatcher = viewModel::onEventDispatch

        // rememberSaveable keeps what was typed when this screen is covered by the pushed region
        // and gender picker screens and later shown again.
        var passportNumber by rememberSaveable { mutableStateOf("") }
        var pinflNumber by rememberSaveable { mutableStateOf("") }
        var gender by rememberSaveable { mutableStateOf("") }
        var birthday by rememberSaveable { mutableStateOf("") }
        // Holds the id chosen in the region picker; only driverRegionName is displayed, and the id
        // itself goes into createDriverRequest.regionId.
        var driverRegionId by rememberSaveable { mutableLongStateOf(0) }
        var driverRegionName by rememberSaveable { mutableStateOf("") }
        var licenceNumber by rememberSaveable { mutableStateOf("") }
        var licenceExpireDate by rememberSaveable { mutableStateOf("") }

        // Plain remember is enough here because the message is re-derived from view-model state on
        // each recomposition while that state still carries it.
        var errorMessage by remember {
            mutableStateOf("")
        }

        // Runs during composition rather than in an effect, so the message is reassigned on every
        // recomposition until ClearState removes it from the state.
        if (state.message != null) {
            errorMessage = state.message!!
        }

        // Checked after state.message, so when both are present the resource string wins and is
        // what the dialog shows.
        if (state.messageRes != null) {
            errorMessage = context.getString(state.messageRes!!)
        }

        // The picker screen calls back with both id and name; updating the saveable values here
        // keeps the region visible after the picker pops back to this screen.
        val onRegionClick = {
            navigator.push(DriverRegionScreen { regionId, regionName ->
                driverRegionId = regionId
                driverRegionName = regionName
                createDriverRequest?.regionId = regionId
            })
        }

        val onBackClicked: () -> Unit = navigator::pop

        // Passport and licence numbers are stored unmasked while typing (for example "AA1234567")
        // and are reformatted here to the masked form "AA 1234567" that the request carries.
        val onNextClicked: () -> Unit = {
            createDriverRequest?.let {
                var passportNumberFromField = StringBuilder(passportNumber)
                var licenceNumberFromField = StringBuilder(licenceNumber)
                // Put a space after the first two characters
                passportNumberFromField = passportNumberFromField.insert(2, " ")
                // The licence is optional: an empty field is left without a space, so it stays
                // blank and is sent as null instead of " ".
                if (licenceNumber.isNotEmpty()) {
                    licenceNumberFromField = licenceNumberFromField.insert(2, " ")
                }
                createDriverRequest.passportNumber = passportNumberFromField.toString()
                createDriverRequest.taxiLicenseNumber = if (licenceNumberFromField.toString().isBlank()) null else licenceNumberFromField.toString()
                eventDispatcher.invoke(
                    CreateDriverContract.Intent.CreateDriver(
                        createDriverRequest = createDriverRequest
                    )
                )
            }
        }

        // Only local state is updated here; the request receives the passport number in
        // onNextClicked, after formatting.
        val onPassportNumberChanged: (String) -> Unit = {
            passportNumber = it
        }

        // PINFL has no display mask, so the raw digits go straight into the request on each
        // change.
        val onPinflNumberChanged: (String) -> Unit = {
            pinflNumber = it
            createDriverRequest?.pinfl = pinflNumber
        }

        val onBirthdayChanged: (String) -> Unit = {
            birthday = it
            createDriverRequest?.birthday = birthday
        }

        // Like the passport, the licence number reaches the request only in onNextClicked.
        val onLicenceNumberChanged: (String) -> Unit = {
            licenceNumber = it
        }

        // A blank date is stored as null in the request, so an optional expiry date that was never
        // chosen is not sent as an empty string.
        val onLicenceExpireDateChanged: (String) -> Unit = {
            licenceExpireDate = it
            createDriverRequest?.let {
                createDriverRequest.taxiLicenseExpireDate = if (licenceExpireDate.isBlank()) null else licenceExpireDate
            }
        }

        // The request gets the enum's genderName, while the field shows a localized string, so the
        // displayed text and the submitted value can differ.
        val onGenderClick: () -> Unit = {
            navigator.push(DriverGenderScreen { gnd ->
                createDriverRequest?.gender = gnd.genderName
                // The when is exhaustive over Gender.MALE and Gender.FEMALE, so any new Gender
                // constant has to be added here before this compiles.
                gender = when (gnd) {
                    Gender.MALE -> context.resources.getString(R.string.male)
                    Gender.FEMALE -> context.resources.getString(R.string.female)
                }
            })
        }

        // Values flow down and every edit flows back up through these lambdas;
        // DriverInfoScreenContent never mutates the field values itself.
        DriverInfoScreenContent(
            gender = gender,
            birthDay = birthday,
            passportNumber = passportNumber,
            pinflNumber = pinflNumber,
            licenceNumber = licenceNumber,
            licenceExpireDate = licenceExpireDate,
            region = driverRegionName,
            regionOnClick = onRegionClick,
            onBack = onBackClicked,
            nextButtonClicked = onNextClicked,
            passportNumberValueChange = onPassportNumberChanged,
            pinflNumberValueChange = onPinflNumberChanged,
            birthDayValueChange = onBirthdayChanged,
            licenceNumberValueChange = onLicenceNumberChanged,
            licenceExpireDateValueChange = onLicenceExpireDateChanged,
            genderOnClick = onGenderClick
        )

        // A non-null response means the create call succeeded; navigation is triggered directly
        // from composition based on it.
        val driver = state.createDriverResponse
        if (driver != null) {
            // Photo control comes next only when the current base URL matches one of the two
            // environments and that environment's readiness flag is set; in every other case the
            // flow ends on the status screen.
            if (
                (CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD)
                || (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST)
            ) {
                // The state is cleared before pushing, so the response is dropped and this branch
                // does not run again on the next recomposition.
                eventDispatcher(CreateDriverContract.Intent.ClearState)
                navigator.push(DriverDocsPhotoControlScreen(driver.id ?: 1))
            } else {
                // popAll removes the whole registration back stack, so Back from the status screen
                // cannot return to this form.
                navigator.popAll()
                navigator.push(DriverCreateStatusScreen())
            }
        }

        // Shown while state.isLoading is true; a null value counts as not loading.
        AuthLoadingDialog(isLoading = state.isLoading == true)
        // An empty string is the signal for "no error", which is why onDismiss resets it to "" as
        // well as clearing the view-model state.
        if (errorMessage.isNotEmpty()) {
            AuthWarningDialog(
                onDismiss = {
                    errorMessage = ""
                    eventDispatcher(CreateDriverContract.Intent.ClearState)
                },
                message = errorMessage
            )
        }

    }
}

/**
 * Stateless regarding field values. Only validation flags, keyboard types and the button's enabled
 * state are remembered locally, and every parameter has a default so the preview can call it with
 * no arguments.
 */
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
    // The progress indicator and Next button further down are hidden while the keyboard is open,
    // which leaves the scrollable form more room.
    val isKeyboardOpen by keyboardAsState() // Automatically get the keyboard state
    // Each error flag is set only by a press on the disabled Next button and is reset when the
    // user edits the matching field; the region and gender flags are never reset here.
    val passportNumberError = remember { mutableStateOf(false) }
    val pinflNumberError = remember { mutableStateOf(false) }
    val genderError = remember { mutableStateOf(false) }
    val regionError = remember { mutableStateOf(false) }
    val birthdayError = remember { mutableStateOf(false) }
    val buttonIsActive = remember { mutableStateOf(false) }
    // The keyboard switches from text to numeric after the first two characters, which matches the
    // mask with two letters followed by digits.
    val passportNumberKeyboardType = remember { mutableStateOf(KeyboardType.Text) }
    val licenceKeyboardType = remember { mutableStateOf(KeyboardType.Text) }
    // Keyed on the five required fields; the licence number and expiry date are optional and do
    // not affect whether Next is enabled.
    LaunchedEffect(passportNumber, pinflNumber, gender, birthDay, region) {
        buttonIsActive.value = passportNumber.isNotEmpty() &&
                pinflNumber.isNotEmpty() &&
                gender.isNotEmpty() &&
                birthDay.isNotEmpty() &&
                region.isNotEmpty()
    }
    // The IME padding plus the weighted, scrollable column keep the focused input above the
    // keyboard.
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        stringResource(id = R.string.personal_infos),
        onBackPressed = onBack,
    ) {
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
            // The max length is the number of '#' in the mask, 9. For example, typing "AA12"
            // switches to the numeric keyboard and is displayed as "AA 12" by the mask
            // transformation.
            SimpleInput(
                value = passportNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue) && newValue.length <= "## #######".count { it == '#' }) {
                        passportNumberKeyboardType.value =
                            if (newValue.length >= 2) KeyboardType.Number else KeyboardType.Text
                        passportNumberValueChange(newValue)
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
            // The birthday picker covers years from the current year minus 80 through the current
            // year minus 18.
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
            // Same filtering as the passport, but the mask has 14 '#', so up to two letters and
            // twelve digits are accepted; no error flag is ever set for this field.
            SimpleInput(
                value = licenceNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue) && newValue.length <= "## ############".count { it == '#' }) {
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
            // Despite the names, the picker range runs from the current year minus 20 (start) to
            // the current year plus 10 (end).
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

        // The progress indicator and the Next button are composed only while the keyboard is
        // closed.
        if (isKeyboardOpen == Keyboard.Closed) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Marks this form as page 2 of the 5-step registration flow.
                CurrentPageProgressIndicator(
                    currentPage = 2,
                    count = 5,
                )
                HeightSpacer(4.dp)
                // The onClick still checks buttonIsActive, so whichever way the click arrives, an
                // incomplete form only raises error flags and does not submit.
                PrimaryNextButton(
                    enabled = buttonIsActive.value,
                    text = stringResource(id = R.string.next),
                    onClick = {
                        if (buttonIsActive.value) {
                            // The analytics event is sent after the submit is dispatched, and only
                            // on the active path.
                            nextButtonClicked()
                            FirebaseEvent.sendSimpleEvent("d_click_license_cell")
                        } else {
                            // Each flag becomes true only for a field that is still empty; since
                            // length < 9 always holds for an empty string, emptiness alone decides
                            // the passport flag.
                            passportNumberError.value =
                                passportNumber.isEmpty() && passportNumber.length < 9
                            pinflNumberError.value =
                                pinflNumber.isEmpty() && pinflNumber.length < 14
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

/**
 * Renders the form in light and dark themes with all-default empty values, so Next is disabled and
 * no picker or view model is involved.
 */
@PreviewLightDark
@Composable
fun DriverInfoScreenContentPreview() {
    DriverAppPreviewTheme {
        DriverInfoScreenContent()
    }
}

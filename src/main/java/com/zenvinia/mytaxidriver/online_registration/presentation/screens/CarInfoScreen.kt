/*
 * Collects a driver's car details during online registration: five values come from separate
 * picker screens and two are typed in, after which the flow moves on to DriverInfoScreen.
 * CarInfoScreen keeps the displayed strings in saveable state and pushes the picker screens. Their
 * callbacks write both the shown text and the matching id into the shared CreateDriverRequest, and
 * the screen passes everything to the stateless CarInfoScreenContent. CarInfoScreenContent holds
 * the error flags and filters the typed input, and it enables Next only when every field passes
 * its check. The plate and tech passport are formatted and copied into the request only when Next
 * succeeds.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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
import com.zenvinia.mytaxidriver.online_registration.common.FirebaseEvent
import com.zenvinia.mytaxidriver.online_registration.common.formatCarGosNumber
import com.zenvinia.mytaxidriver.online_registration.common.formatCarTechPassport
import com.zenvinia.mytaxidriver.online_registration.common.licenseInputRegex
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SimpleInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.Keyboard
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.MaskVisualTransformation
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.keyboardAsState
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.CarYearPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ColorPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ConditionerPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.FuelTypePickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ManufacturerPickerScreen
import kotlinx.parcelize.Parcelize

/**
 * The screen carries a CreateDriverRequest that its callbacks change in place. If the request is
 * null, every write is skipped through the safe calls, but navigation still happens.
 */
@Parcelize
class CarInfoScreen(
    val createDriverRequest: CreateDriverRequest? = null
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        // currentOrThrow throws if no Voyager navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // The context is captured here so the conditioner callback can resolve its yes/no labels
        // after the picker returns.
        val context= LocalContext.current

        // rememberSaveable keeps these display strings across configuration changes. The ids
        // chosen alongside them are stored only in createDriverRequest.
        val carModelName = rememberSaveable { mutableStateOf("") }
        val carYear = rememberSaveable { mutableStateOf("") }
        val carColorName = rememberSaveable { mutableStateOf("") }
        val carFuelTypeName = rememberSaveable { mutableStateOf("") }
        val carConditioner = rememberSaveable { mutableStateOf("") }
        val carGosNumber = rememberSaveable { mutableStateOf("") }
        val carTechPassport = rememberSaveable { mutableStateOf("") }

        // Each picker callback sets the label shown here and the id field in the request together.
        // The plate and tech passport stay in local state until Next, where formatCarGosNumber and
        // formatCarTechPassport are applied. The car model id falls back to 0 when the model's id
        // is null. The request is passed on to DriverInfoScreen only after both typed values have
        // been written to it.
        CarInfoScreenContent(
            onBackClick = {
                navigator.pop()
            },
            nextButtonOnClick = {
                createDriverRequest?.vehicleRegistrationPlate =
                    carGosNumber.value.formatCarGosNumber()
                createDriverRequest?.vehicleLicenseNumber =
                    carTechPassport.value.formatCarTechPassport()
                navigator.push(DriverInfoScreen(createDriverRequest))
            },
            carModelOnClick = {
                navigator.push(ManufacturerPickerScreen(
                    carModelLambda = {
                        carModel: Model ->
                        carModelName.value = carModel.name.orEmpty()
                        createDriverRequest?.carModelId = carModel.id?.toInt() ?: 0
                    }
                ))
            },
            carYearOnClick = {
                navigator.push(CarYearPickerScreen(
                    yearPicker = {
                        carYear.value = it
                        createDriverRequest?.carYear = carYear.value
                    }
                ))
            },
            carColorOnClick = {
                navigator.push(ColorPickerScreen(
                    selectedColor = {
                        color: String, id: Int ->
                        carColorName.value = color
                        createDriverRequest?.carColorId = id
                    }
                ))
            },
            carFuelTypeOnClick = {
                navigator.push(FuelTypePickerScreen(
                    selectedFuelType = {
                            fuelType: String, id: Int ->
                        carFuelTypeName.value = fuelType
                        createDriverRequest?.fuelId = id
                    }
                ))
            },
            carConditionerOnClick = {
                navigator.push(ConditionerPickerScreen(
                    selectedConditioner = {
                        it: Boolean ->
                        if (it) carConditioner.value = context.resources.getString(R.string.car_conditioner_yes)
                        else carConditioner.value = context.resources.getString(R.string.car_conditioner_no)
                        createDriverRequest?.airConditioner = it
                    }
                ))
            },
            carModelName = carModelName.value,
            carYear = carYear.value,
            carColorName = carColorName.value,
            carFuelTypeName = carFuelTypeName.value,
            carConditioner = carConditioner.value,
            carGosNumber = carGosNumber.value,
            carTechPassportNumber = carTechPassport.value,
            carGosNumberValueChange = {
                carGosNumber.value = it
            },
            carTechPassportNumberValueChange = {
                carTechPassport.value = it
            }
        )
    }

}

/**
 * All values and actions come from the caller, and every parameter has a default so the preview
 * can call it with no arguments.
 */
@Composable
fun CarInfoScreenContent(
    onBackClick: () -> Unit = {},
    nextButtonOnClick: () -> Unit = {},
    carModelOnClick: () -> Unit = {},
    carYearOnClick: () -> Unit = {},
    carColorOnClick: () -> Unit = {},
    carFuelTypeOnClick: () -> Unit = {},
    carConditionerOnClick: () -> Unit = {},
    carModelName: String = "",
    carYear: String = "",
    carColorName: String = "",
    carFuelTypeName: String = "",
    carConditioner: String = "",
    carGosNumber: String = "",
    carTechPassportNumber: String = "",
    carGosNumberValueChange: (String) -> Unit = {},
    carTechPassportNumberValueChange: (String) -> Unit = {},
) {
    // The keyboard state decides whether the progress indicator and Next button are shown at all.
    val isKeyboardOpen by keyboardAsState()
    // The error flags use plain remember, so they reset on configuration change. They are set only
    // by a blocked Next tap, and only the two typed fields clear their own flag when an edit is
    // accepted.
    var carModelError by remember { mutableStateOf(false) }
    var carYearError by remember { mutableStateOf(false) }
    var carColorError by remember { mutableStateOf(false) }
    var carFuelTypeError by remember { mutableStateOf(false) }
    var carConditionerError by remember { mutableStateOf(false) }
    var carGosNumberError by remember { mutableStateOf(false) }
    var carTechPassportNumberError by remember { mutableStateOf(false) }
    // This changes as the tech passport grows: text for the letter prefix, numeric afterwards.
    var techPassportKeyboardType: KeyboardType by remember { mutableStateOf(KeyboardType.Text) }
    var buttonIsActive by remember { mutableStateOf(false) }
    // This is recomputed on every recomposition from the current inputs. The plate filter caps
    // input at 8 characters and the tech passport at 10, so these checks pass only at exactly
    // those lengths. For example, "01A123BC" (8) passes and "ABC111223" (9) does not.
    buttonIsActive = carModelName.isNotEmpty() && carYear.isNotEmpty() &&
            carColorName.isNotEmpty() && carFuelTypeName.isNotEmpty() &&
            carConditioner.isNotEmpty() && carGosNumber.length >= 8 &&
            carTechPassportNumber.length >= 10

    // imePadding lifts the content above the soft keyboard so the typed fields stay visible.
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding()
            .imePadding(),
        title = stringResource(id = R.string.car_infos),
        onBackPressed = onBackClick,
    ) {
        // weight(1f) gives the scrolling form all the height left over, which keeps the bottom
        // block pinned below it.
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
            // Picker inputs only display a value; tapping one runs the callback that pushes the
            // matching picker screen.
            PickerInput(
                value = carModelName,
                label = stringResource(id = R.string.driver_car_model),
                onClick = carModelOnClick,
                isError = carModelError,
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = carYear,
                label = stringResource(id = R.string.car_created_date),
                onClick = carYearOnClick,
                isError = carYearError,
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = carColorName,
                label = stringResource(id = R.string.driver_car_color),
                onClick = carColorOnClick,
                isError = carColorError,
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = carFuelTypeName,
                label = stringResource(id = R.string.driver_car_fuel_type),
                onClick = carFuelTypeOnClick,
                isError = carFuelTypeError,
            )
            HeightSpacer(16.dp)
            PickerInput(
                value = carConditioner,
                label = stringResource(id = R.string.condior),
                onClick = carConditionerOnClick,
                isError = carConditionerError,
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = carGosNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue) && newValue.length < 9) {
                        // An edit is accepted only if it matches licenseInputRegex and has at most
                        // 8 characters. Otherwise the change is dropped and the field keeps its
                        // previous value, so a ninth character is ignored.
                        carGosNumberError = false
                        carGosNumberValueChange(newValue)
                    }
                },
                label = stringResource(id = R.string.car_gos_number),
                capitalization = KeyboardCapitalization.Characters,
                placeholder = "01 A 123 BC, (01 123 ABC)",
                errorText = stringResource(id = R.string.error_message_car_gos_number),
                isError = carGosNumberError,
            )
            HeightSpacer(16.dp)
            SimpleInput(
                value = carTechPassportNumber,
                onValueChange = { newValue ->
                    if (licenseInputRegex.matches(newValue)) {
                        // The mask has 10 '#' slots, so at most 10 characters are stored. The
                        // space in the mask changes only what is displayed, not the stored value.
                        if (newValue.length <= ("### #######").count { it == '#' }) {
                            // After the first three characters only digits follow
                            techPassportKeyboardType =
                                if (newValue.length >= 3) KeyboardType.Number else KeyboardType.Text
                            // Accepting an edit clears any error left by an earlier blocked Next
                            // tap.
                            carTechPassportNumberError = false
                            carTechPassportNumberValueChange(newValue)
                        }
                    }
                },
                label = stringResource(id = R.string.car_number_tex_passport),
                capitalization = KeyboardCapitalization.Characters,
                placeholder = "ABC 1112233",
                errorText = stringResource(id = R.string.error_message_car_tex_passport),
                isError = carTechPassportNumberError,
                transformation = MaskVisualTransformation("### #######"),
                keyboardType = techPassportKeyboardType
            )
            HeightSpacer(16.dp)
        }
        // The bottom block appears only while the keyboard is closed, so Next cannot be tapped
        // during typing.
        if (isKeyboardOpen == Keyboard.Closed) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The count and current page are passed as fixed values for this step of the flow.
                CurrentPageProgressIndicator(
                    count = 5,
                    currentPage = 1,
                )
                HeightSpacer(4.dp)
                // onClick checks buttonIsActive again before going on. The else branch marks each
                // field that fails, using the same rules as the enable condition.
                PrimaryNextButton(
                    text = stringResource(id = R.string.next),
                    onClick = {
                        if (buttonIsActive) {
                            nextButtonOnClick()
                            // The analytics event is sent after nextButtonOnClick has pushed the
                            // next screen.
                            FirebaseEvent.sendSimpleEvent(
                                "d_click_next_page",
                                "screen_class",
                                "car_model_page"
                            )
                        } else {
                            // Each flag mirrors one term of buttonIsActive, so a field is marked
                            // exactly when it blocks the button. For example, a 7-character plate
                            // sets carGosNumberError.
                            carModelError = carModelName.isEmpty()
                            carYearError = carYear.isEmpty()
                            carColorError = carColorName.isEmpty()
                            carFuelTypeError = carFuelTypeName.isEmpty()
                            carConditionerError = carConditioner.isEmpty()
                            carGosNumberError = carGosNumber.length < 8
                            carTechPassportNumberError = carTechPassportNumber.length < 10
                        }
                    },
                    enabled = buttonIsActive
                )
            }
            // This spacer sits inside the keyboard check, so the bottom gap disappears together
            // with the button.
            HeightSpacer(16.dp)
        }
    }
}

/**
 * The preview renders every field empty, so the button shows as disabled and no errors appear.
 */
@PreviewLightDark
@Composable
fun CarInfoScreenContentPreview() {
    DriverAppPreviewTheme {
        CarInfoScreenContent()
    }
}

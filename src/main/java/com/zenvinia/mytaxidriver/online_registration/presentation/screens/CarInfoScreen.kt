package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.online_registration.common.formatCarGosNumber
import com.zenvinia.mytaxidriver.online_registration.common.formatCarTechPassport
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.domain.model.Model
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.CarYearPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ColorPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ConditionerPickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.FuelTypePickerScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.ManufacturerPickerScreen
import kotlinx.parcelize.Parcelize

/**
 * The same request instance is handed on to DriverInfoScreen, so the picker callbacks here fill it
 * in place. When it is null, every ?. write is skipped: selections still change the displayed
 * text, and DriverInfoScreen receives null.
 */
@Parcelize
class CarInfoScreen(
    val createDriverRequest: CreateDriverRequest? = null
) : Screen, Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context= LocalContext.current

        // These strings are only for display and are saved with rememberSaveable. Picker results
        // go into the request right away, but the plate and tech passport are only copied into it
        // on save.
        val carModelName = rememberSaveable { mutableStateOf("") }
        val carYear = rememberSaveable { mutableStateOf("") }
        val carColorName = rememberSaveable { mutableStateOf("") }
        val carFuelTypeName = rememberSaveable { mutableStateOf("") }
        // Holds the resolved "yes"/"no" text rather than the Boolean, so the string is fixed at
        // the moment of selection.
        val carConditioner = rememberSaveable { mutableStateOf("") }
        val carGosNumber = rememberSaveable { mutableStateOf("") }
        val carTechPassport = rememberSaveable { mutableStateOf("") }

        // onSave formats the plate and tech passport before writing them, then pushes the next
        // screen without checking that any picker was used. Unpicked fields keep whatever the
        // request already held. A model with a null id is stored as carModelId 0.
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

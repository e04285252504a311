package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.os.Parcelable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext

import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.domain.model.CreateDriverRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CreateDriverContract
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.DriverGenderScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.screens.picker_screens.DriverRegionScreen
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CreateDriverViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CreateDriverViewModelImpl

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every edit here lands only in createDriverRequest; when it is null the field handlers change
 * just the local text, and Next dispatches nothing.
 */
@Parcelize
class DriverInfoScreen(
    @IgnoredOnParcel
    val createDriverRequest: CreateDriverRequest? = null
) : Screen, Parcelable {


    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow

        val context = LocalContext.current

        val viewModel: CreateDriverViewModel = getViewModel<CreateDriverViewModelImpl>()
        val state by viewModel.uiStateFlow.collectAsState()
        val eventDispatcher = viewModel::onEventDispatch

        var passportNumber by rememberSaveable { mutableStateOf("") }
        var pinflNumber by rememberSaveable { mutableStateOf("") }
        var gender by rememberSaveable { mutableStateOf("") }
        var birthday by rememberSaveable { mutableStateOf("") }
        // The region id stays 0 until a region is picked.
        var driverRegionId by rememberSaveable { mutableLongStateOf(0) }
        var driverRegionName by rememberSaveable { mutableStateOf("") }
        var licenceNumber by rememberSaveable { mutableStateOf("") }
        var licenceExpireDate by rememberSaveable { mutableStateOf("") }

        var errorMessage by remember {
            mutableStateOf("")
        }

        // These checks run on every recomposition; when both message and messageRes are set, the
        // resource text wins.
        if (state.message != null) {
            errorMessage = state.message!!
        }

        if (state.messageRes != null) {
            errorMessage = context.getString(state.messageRes!!)
        }

        val onRegionClick = {
            navigator.push(DriverRegionScreen { regionId, regionName ->
                driverRegionId = regionId
                driverRegionName = regionName
                createDriverRequest?.regionId = regionId
            })
        }

        val onBackClicked: () -> Unit = navigator::pop

        val onNextClicked: () -> Unit = {
            createDriverRequest?.let {
                // Passport and licence numbers reach the request only on Next, while the PINFL,
                // birthday, expiry date, region and gender are copied on each change.
                var passportNumberFromField = StringBuilder(passportNumber)
                var licenceNumberFromField = StringBuilder(licenceNumber)
                // Put a space after the first two characters
                passportNumberFromField = passportNumberFromField.insert(2, " ")
                // An empty licence skips the space so that it stays blank and is sent as null, but
                // a one-character licence still throws here.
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

        val onPassportNumberChanged: (String) -> Unit = {
            passportNumber = it
        }

        val onPinflNumberChanged: (String) -> Unit = {
            pinflNumber = it
            createDriverRequest?.pinfl = pinflNumber
        }

        val onBirthdayChanged: (String) -> Unit = {
            birthday = it
            createDriverRequest?.birthday = birthday
        }

        val onLicenceNumberChanged: (String) -> Unit = {
            licenceNumber = it
        }

        val onLicenceExpireDateChanged: (String) -> Unit = {
            licenceExpireDate = it
            createDriverRequest?.let {
                // A blank expiry date is sent as null, not as an empty string.
                createDriverRequest.taxiLicenseExpireDate = if (licenceExpireDate.isBlank()) null else licenceExpireDate
            }
        }

        val onGenderClick: () -> Unit = {
            navigator.push(DriverGenderScreen { gnd ->
                createDriverRequest?.gender = gnd.genderName
                // The field shows the localized label, while the request holds gnd.genderName.
                gender = when (gnd) {
                    Gender.MALE -> context.resources.getString(R.string.male)
                    Gender.FEMALE -> context.resources.getString(R.string.female)
                }
            })
        }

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

        // This check runs on every recomposition while a response is present.
        val driver = state.createDriverResponse
        if (driver != null) {
            if (
                (CommonPrefModel.baseUrl == "https://api.ride-service.example/" && CommonPrefModel.PHOTO_CONTROL_IS_READY_PROD)
                || (CommonPrefModel.baseUrl == CommonPrefModel.debugBaseUrl && CommonPrefModel.PHOTO_CONTROL_IS_READY_TEST)
            ) {
                // ClearState is dispatched before the push so that the response is cleared and the
                // push does not repeat on a later recomposition.
                eventDispatcher(CreateDriverContract.Intent.ClearState)
                // A null driver id falls back to 1.
                navigator.push(DriverDocsPhotoControlScreen(driver.id ?: 1))
            } else {
                // popAll clears the registration screens so that Back cannot return to the form
                // after the driver is created.
                navigator.popAll()
                navigator.push(DriverCreateStatusScreen())
            }
        }

        AuthLoadingDialog(isLoading = state.isLoading == true)
        if (errorMessage.isNotEmpty()) {
            // Dismissing clears the local text and dispatches ClearState, so the state message
            // does not set it again at once.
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

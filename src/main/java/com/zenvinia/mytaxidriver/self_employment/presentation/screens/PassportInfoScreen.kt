/*
 * Collects passport number, birth date, gender and address for the self-employment flow, then
 * opens SelfEmploymentPhoneNumberScreen with a SetSelfEmploymentRequest. PassportInfoScreen holds
 * the prefill data and the two identifiers, and its Content feeds them into
 * PassportInfoScreenContent. That composable owns the form state and validates it when Next is
 * pressed, then reports the chosen address codes back through nextOnClick. Gender and address are
 * picked on GenderScreen and RegionScreen, pushed on the same navigator, which write their results
 * into this form's state through callbacks.
 */
package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.DatePickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.PickerInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.inputs.SimpleInput
import com.zenvinia.mytaxidriver.online_registration.presentation.components.items.Gender
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyUserData
import java.util.Calendar

/**
 * Voyager screen that carries optional prefill data from identity verification plus the personal
 * number and face-id key that are forwarded into the request. It is also Parcelable by hand, with
 * a nested Creator exposed through the companion.
 */
class PassportInfoScreen(
    private val verifyUserData: VerifyUserData?=null,
    private val personalNumber: String="",
    private val faceIdKey:String="",
) : Screen,Parcelable{


    /**
     * Missing prefill values become empty strings. On Next, the request receives personalNumber,
     * ns10Code, ns11Code, villageCode and faceIdKey in those positions, and the other three slots
     * are null. The address text, passport number, birth date and gender typed here are not put
     * into the request.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        PassportInfoScreenContent(
            verifyUserData?.passportNumber?:"",
            verifyUserData?.passportSeries?:"",
            verifyUserData?.birthDate?:"",
            nextOnClick = { ns10Code, ns11Code, villageCode, addressActivity ->
                navigator.push(
                    SelfEmploymentPhoneNumberScreen(SetSelfEmploymentRequest(
                        personalNumber,
                        null,
                        null,
                        ns10Code,
                        ns11Code,
                        villageCode,
                        null,
                        faceIdKey
                    ))
                )
            },
            onBackClick = {
                navigator.pop()
            }
        )
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // verifyUserData is not written to the parcel; only the identifiers survive
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: personalNumber first,
        // then faceIdKey.
        dest.writeString(personalNumber)
        dest.writeString(faceIdKey)
    }

    class Creator: Parcelable.Creator<PassportInfoScreen>{
        /**
         * Reads the strings back in write order. verifyUserData is always restored as null, so a
         * screen rebuilt from a parcel shows empty passport and birth date fields.
         */
        override fun createFromParcel(source: Parcel): PassportInfoScreen =
            PassportInfoScreen(
                verifyUserData = null,
                source.readString(),
                source.readString()
            )

        override fun newArray(size: Int): Array<PassportInfoScreen?> {
            return arrayOfNulls<PassportInfoScreen?>(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassportInfoScreen> = Creator()
    }

}

/**
 * Stateless entry point for the form, with defaults so it can be shown with no arguments. All
 * validation happens here, and only the three codes and the address text leave through
 * nextOnClick.
 */
@Composable
fun PassportInfoScreenContent(
    number: String = "",
    series: String = "",
    initialBirthDate: String = "",
    nextOnClick: (ns10Code: Int, ns11Code: Int, villageCode: Int, address: String) -> Unit = { _, _, _, _ -> },
    onBackClick: () -> Unit = {},
) {
    val context = LocalContext.current
    val navigator = LocalNavigator.currentOrThrow

    // The field starts as series followed by number, so "AB" plus "1234567" gives "AB1234567",
    // nine characters, which passes the length check. rememberSaveable keeps edits across
    // recreation and uses the arguments only on the first composition.
    var passportNumber by rememberSaveable {
        mutableStateOf(series + number)
    }
    var birthDate by rememberSaveable {
        mutableStateOf(initialBirthDate)
    }
    var gender by rememberSaveable { mutableStateOf("") }
    var address by rememberSaveable { mutableStateOf("") }
    // The codes stay 0 until an address is picked, and they also fall back to 0 when the picked
    // district or village has a null code.
    var ns10Code by rememberSaveable { mutableIntStateOf(0) }
    var ns11Code by rememberSaveable { mutableIntStateOf(0) }
    var villageCode by rememberSaveable { mutableIntStateOf(0) }

    // The error flags use plain remember, so they are cleared after recreation while the entered
    // values survive.
    var errorPassportNumber by remember { mutableStateOf(false) }
    var errorBirthDate by remember { mutableStateOf(false) }
    var errorGender by remember { mutableStateOf(false) }
    var errorAddress by remember { mutableStateOf(false) }


    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .background(AppTheme.colorScheme.backgroundPrimary),
        title = stringResource(id = R.string.informations),
        onBackPressed = onBackClick,
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .verticalScroll(rememberScrollState())
        ) {

            Spacer(modifier = Modifier.height(16.dp))

            SimpleInput(
                value = passportNumber,
                onValueChange = {
                    passportNumber = it
                    errorPassportNumber = false
                },
                label = stringResource(R.string.driver_passport_number),
                isError = errorPassportNumber,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Offers birth years from 80 years ago up to 18 years ago. Picking a date does not
            // clear errorBirthDate; that flag is only recomputed when Next is pressed.
            DatePickerInput(
                value = birthDate,
                onDateSelected = {
                    birthDate = it
                },
                label = stringResource(R.string.birth_date),
                startYear = Calendar.getInstance().get(Calendar.YEAR) - 80,
                endYear = Calendar.getInstance().get(Calendar.YEAR) - 18,
                isError = errorBirthDate,
            )

            Spacer(modifier = Modifier.height(16.dp))

            PickerInput(
                value = gender,
                label = stringResource(R.string.gender),
                onClick = {
                    navigator.push(
                        GenderScreen(
                            selectedGender = {
                            gender = when (it) {
                                // Gender is stored as the localized label rather than the enum,
                                // and later checks only look at whether it is empty.
                                Gender.MALE -> context.resources.getString(R.string.male)
                                Gender.FEMALE -> context.resources.getString(R.string.female)
                            }
                        }))
                },
                isError = errorGender
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The RegionScreen callback sets the display text and all three codes together, so the
            // text and codes always come from the same pick.
            PickerInput(
                value = address,
                label = stringResource(R.string.address),
                onClick = {
                    navigator.push(
                        RegionScreen(
                            regionLambda = { region, district, village ->
                                address = if (CommonPrefModel.APP_LANGUAGE == "uz") {
                                    // When APP_LANGUAGE is "uz" the Latin names are joined with
                                    // commas; any other value uses the Russian names.
                                    region.nameLatin + "," + district.nameLatin + "," + village.nameUzLatin
                                } else {
                                    region.nameRu + "," + district.nameRu + "," + village.nameRu
                                }

                                ns11Code = district.code ?: 0
                                ns10Code = district.ns10Code ?: 0
                                villageCode = village.code ?: 0
                            }))
                },
                isError = errorAddress
            )
        }

        // The weighted spacer pushes the progress indicator and the Next button to the bottom of
        // the screen.
        Spacer(modifier = Modifier.weight(1f))

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)) {
            CurrentPageProgressIndicator(
                4,
                2,
            )

            Spacer(modifier = Modifier.height(4.dp))

            // All four flags are computed before the check, so every invalid field is marked at
            // once instead of only the first. A five-character passport such as "AB123" sets
            // errorPassportNumber. The enabled condition uses the same four rules, so the button
            // stays disabled until they all hold.
            PrimaryNextButton(
                onClick = {
                    errorPassportNumber = passportNumber.length < 9
                    errorGender = gender.isEmpty()
                    errorAddress = address.isEmpty()
                    errorBirthDate = birthDate.isEmpty()
                    if(!errorPassportNumber && !errorAddress && !errorGender && !errorBirthDate) {
                        nextOnClick.invoke(ns10Code, ns11Code, villageCode, address)
                    }
                },
                text = stringResource(id = R.string.continue_),
                enabled = (passportNumber.length >= 9 && address.isNotEmpty() && birthDate.isNotEmpty() && gender.isNotEmpty())
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@PreviewLightDark
@Composable
private fun PassportInfoScreenPreview() {
    // Renders the form with its empty defaults and no-op callbacks.
    DriverAppPreviewTheme {
        PassportInfoScreenContent()
    }
}

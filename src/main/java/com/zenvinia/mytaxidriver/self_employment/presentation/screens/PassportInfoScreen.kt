package com.zenvinia.mytaxidriver.self_employment.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.self_employment.domain.model.SetSelfEmploymentRequest
import com.zenvinia.mytaxidriver.self_employment.domain.model.VerifyUserData

class PassportInfoScreen(
    private val verifyUserData: VerifyUserData?=null,
    private val personalNumber: String="",
    private val faceIdKey:String="",
) : Screen,Parcelable{


    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Empty strings fill in when verifyUserData is null, as after restoring from a parcel.
        // addressActivity is not passed on.
        PassportInfoScreenContent(
            verifyUserData?.passportNumber?:"",
            verifyUserData?.passportSeries?:"",
            verifyUserData?.birthDate?:"",
            nextOnClick = { day, month, year, addressActivity ->
                navigator.push(
                    SelfEmploymentPhoneNumberScreen(SetSelfEmploymentRequest(
                        personalNumber,
                        null,
                        null,
                        day,
                        month,
                        year,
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

    override fun describeContents(): Int {
        return 0
    }

    // verifyUserData is not written to the parcel; only the identifiers survive
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(personalNumber)
        dest.writeString(faceIdKey)
    }

    class Creator: Parcelable.Creator<PassportInfoScreen>{
        /**
         * Reads must follow the write order, personalNumber then faceIdKey, or the two values
         * swap. verifyUserData comes back null, so a restored screen shows empty passport fields.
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

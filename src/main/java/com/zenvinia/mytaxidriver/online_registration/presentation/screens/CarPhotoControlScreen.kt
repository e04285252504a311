package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarPhotoControlViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarPhotoControlViewModelImpl

/**
 * Screen for the car photo step of online registration, tied to one registration by registeredId.
 * It is Parcelable so it can be saved and restored with the navigator's state.
 */
class CarPhotoControlScreen(
    val registeredId: Int = 1,
    // Not written to the parcel; restored screens fall back to an empty request
    private val driverPhotoControlRequest: DriverPhotoControlRequest? = null
) : Screen,
    Parcelable {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The Hilt-provided implementation is held as the interface, so this screen uses only the
        // contract's states and onEventDispatch.
        val viewModel: CarPhotoControlViewModel = getViewModel<CarPhotoControlViewModelImpl>()
        // All callbacks below, including the one handed to CameraScreen, send intents through this
        // one reference. Each carries registeredId.
        val onEventDispatch: (CarPhotoControlContract.Intent) -> Unit = viewModel::onEventDispatch


        // Each photo slot has its own state flow, so uploading or deleting one photo does not
        // change the others.
        val carFrontState = viewModel.carFrontState.collectAsState()
        val carBackState = viewModel.carBackState.collectAsState()
        val carLeftState = viewModel.carLeftState.collectAsState()
        val carRightState = viewModel.carRightState.collectAsState()
        val carLuggageState = viewModel.carLuggageState.collectAsState()
        val carFrontSeatState = viewModel.carFrontSeatState.collectAsState()
        val carBackSeatState = viewModel.carBackSeatState.collectAsState()
        val isLoading = viewModel.driverPhotoControlState.collectAsState()
        // Any non-null success value moves on to the status screen. The check runs in an effect
        // keyed on the success value, and the status screen is pushed once per success.
        val success = isLoading.value.success
        var statusShown by rememberSaveable { mutableStateOf(false) }
        LaunchedEffect(success) {
            if (success == null) {
                statusShown = false
            } else if (!statusShown) {
                statusShown = true
                navigator.push(DriverCreateStatusScreen())
            }
        }


        // A null isLoading counts as not loading, so the dialog stays hidden until the state says
        // otherwise.
        AuthLoadingDialog(
            isLoading = isLoading.value.isLoading ?: false
        )


        // A missing request is replaced with an empty DriverPhotoControlRequest, so the content
        // never receives null.
        CarPhotoControlScreenContent(
            onBack = { navigator.pop() },
            carFrontState = carFrontState.value,
            carBackState = carBackState.value,
            carLeftState = carLeftState.value,
            carRightState = carRightState.value,
            carLuggageState = carLuggageState.value,
            carFrontSeatState = carFrontSeatState.value,
            carBackSeatState = carBackSeatState.value,
            request = driverPhotoControlRequest ?: DriverPhotoControlRequest(),
            onNextButtonClick = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DriverPhotoControl(
                        registeredId,
                        it
                    )
                )
            },
            openCamera = { cameraType ->
                navigator.push(
                    CameraScreen(
                        cameraType = cameraType,
                        capturedPhotoFile = { photo, photoId ->
                            when (cameraType) {
                                // Each outer or inner car camera type maps to its own upload
                                // intent, carrying the photo, its id and this registration.
                                CameraType.CAR_OUTER_FRONT -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarFront(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                CameraType.CAR_OUTER_BACK -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarBack(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                CameraType.CAR_OUTER_RIGHT -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarRight(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                CameraType.CAR_OUTER_LEFT -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarLeft(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                CameraType.CAR_INNER_LUGGAGE -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarLuggage(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                CameraType.CAR_INNER_FRONT_SEAT -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarFrontSeat(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                // Photos taken with any camera type not listed above are dropped
                                // without dispatching anything.
                                CameraType.CAR_INNER_BACK_SEAT -> onEventDispatch.invoke(
                                    CarPhotoControlContract.Intent.UploadCarBackSeat(
                                        photo,
                                        photoId,
                                        registeredId
                                    )
                                )

                                else -> {}
                            }
                        }
                    )
                )
            },
            onCarFrontDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarFront(
                        registeredId,
                        it,
                        CameraType.CAR_OUTER_FRONT.cameraType
                    )
                )
            },
            onCarBackDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarBack(
                        registeredId,
                        it,
                        CameraType.CAR_OUTER_BACK.cameraType
                    )
                )
            },
            onCarLeftDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarLeft(
                        registeredId,
                        it,
                        CameraType.CAR_OUTER_LEFT.cameraType
                    )
                )
            },
            onCarRightDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarRight(
                        registeredId,
                        it,
                        CameraType.CAR_OUTER_RIGHT.cameraType
                    )
                )
            },
            onCarLuggageDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarLuggage(
                        registeredId,
                        it,
                        CameraType.CAR_INNER_LUGGAGE.cameraType
                    )
                )
            },
            onCarFrontSeatDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarFrontSeat(
                        registeredId,
                        it,
                        CameraType.CAR_INNER_FRONT_SEAT.cameraType
                    )
                )
            },
            onCarBackSeatDelete = {
                onEventDispatch.invoke(
                    CarPhotoControlContract.Intent.DeleteCarBackSeat(
                        registeredId,
                        it,
                        CameraType.CAR_INNER_BACK_SEAT.cameraType
                    )
                )
            },
            clearState = {
                onEventDispatch.invoke(CarPhotoControlContract.Intent.ClearState(it))

            }
        )
    }

    /**
     * The companion object is named CREATOR because Android looks up a Parcelable's creator under
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<CarPhotoControlScreen> {
        override fun createFromParcel(parcel: Parcel): CarPhotoControlScreen {
            // Reads back the single Int from writeToParcel. driverPhotoControlRequest takes its
            // null default here.
            return CarPhotoControlScreen(parcel.readInt())
        }

        override fun newArray(size: Int): Array<CarPhotoControlScreen?> {
            return arrayOfNulls(size)
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only registeredId is written. createFromParcel reads exactly one Int, so any field added
        // here must be read back in the same order there.
        parcel.writeInt(registeredId)

    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }
}

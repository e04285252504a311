/*
 * Runs the car photo-control step of online driver registration. The driver shoots, uploads and
 * deletes seven photos, four of the outside of the car and three of the inside, and then submits
 * the collected file names. CarPhotoControlScreen gets a screen-scoped view model, collects one
 * state flow per photo slot plus a submit state, and turns camera, delete, clear and Next
 * callbacks into contract intents that all carry registeredId. CarPhotoControlScreenContent draws
 * each slot from its state and writes each uploaded file name into one remembered request. It
 * enables Next only when all seven slots hold a success response. A non-null submit success then
 * pushes the status screen.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toFile
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.OpenCameraButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CapturedImageItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.EMPTY_IMAGE_URI
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.compressImage
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthLoadingDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.CarPhotoControlViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.CarPhotoControlViewModelImpl

/**
 * Voyager screen that is also Parcelable. Only registeredId goes through the parcel, with 1 as the
 * default. Every upload, delete and submit intent built in Content passes that id, so the view
 * model always acts on the registration this screen was opened with.
 */
class CarPhotoControlScreen(
    val registeredId: Int = 1,
    // Not written to the parcel; restored screens fall back to an empty request
    private val driverPhotoControlRequest: DriverPhotoControlRequest? = null
) : Screen,
    Parcelable {
    /**
     * Connects the view model to the UI. It turns each flow into a plain value and each UI
     * callback into an intent. All drawing is left to CarPhotoControlScreenContent, which never
     * sees the view model, so that function can also run in a preview with default arguments.
     */
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // getViewModel from the Voyager Hilt integration resolves the Impl class. The result is
        // held through the CarPhotoControlViewModel type, so the rest of Content uses only those
        // flows and onEventDispatch.
        val viewModel: CarPhotoControlViewModel = getViewModel<CarPhotoControlViewModelImpl>()
        val onEventDispatch: (CarPhotoControlContract.Intent) -> Unit = viewModel::onEventDispatch


        // One flow per photo slot, each collected on its own. Each slot's loading, success, delete
        // and error fields reach only its own block of the content, and a change in one slot still
        // recomposes Content.
        val carFrontState = viewModel.carFrontState.collectAsState()
        val carBackState = viewModel.carBackState.collectAsState()
        val carLeftState = viewModel.carLeftState.collectAsState()
        val carRightState = viewModel.carRightState.collectAsState()
        val carLuggageState = viewModel.carLuggageState.collectAsState()
        val carFrontSeatState = viewModel.carFrontSeatState.collectAsState()
        val carBackSeatState = viewModel.carBackSeatState.collectAsState()
        // Despite its name, this holds the submit state. Its isLoading drives the dialog below,
        // and its success field triggers navigation to the status screen.
        val isLoading = viewModel.driverPhotoControlState.collectAsState()
        // Any non-null success value moves on to the status screen. The check runs in an effect
        // keyed on the success value, and the status screen is pushed once per success.
        val success = isLoading.value.success
        // rememberSaveable keeps the flag across configuration changes and saved-state restore. A
        // success that is still in the state therefore does not push the status screen again when
        // the effect is launched anew.
        var statusShown by rememberSaveable { mutableStateOf(false) }
        // Trace: success goes from null to a value while the flag is false, so the flag becomes
        // true and the status screen is pushed. If success then changes to another non-null value,
        // the effect restarts but the flag blocks a second push. Only a return to null resets the
        // flag, which lets the next success navigate again.
        LaunchedEffect(success) {
            if (success == null) {
                statusShown = false
            } else if (!statusShown) {
                statusShown = true
                navigator.push(DriverCreateStatusScreen())
            }
        }


        // Blocks the screen while the submit call is running. A null isLoading counts as not
        // loading, so the dialog stays hidden before the first submit.
        AuthLoadingDialog(
            isLoading = isLoading.value.isLoading ?: false
        )


        // The request handed to the content is the one given to this screen, or a new empty one
        // when none was given. onNextButtonClick wraps whatever the content filled in, together
        // with registeredId, into the submit intent.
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
                                // CameraScreen calls back with the captured photo and its id. The
                                // camera type chosen when the button was pressed picks which of
                                // the seven upload intents is sent. Any other camera type reaching
                                // this callback sends nothing.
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
     * Builds the screen again from a parcel by reading the single int that writeToParcel writes.
     * The order of reads must match the order of writes, because a Parcel has no field names.
     */
    companion object CREATOR : Parcelable.Creator<CarPhotoControlScreen> {
        override fun createFromParcel(parcel: Parcel): CarPhotoControlScreen {
            return CarPhotoControlScreen(parcel.readInt())
        }

        /**
         * Array factory that Parcelable.Creator requires; every entry starts as null.
         */
        override fun newArray(size: Int): Array<CarPhotoControlScreen?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * Writes registeredId only. createFromParcel reads it back as the first constructor argument,
     * so any other constructor argument takes its default after a restore.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(registeredId)

    }

    /**
     * Zero tells the platform the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Draws two labelled groups of photo slots, a progress indicator and the Next button. Every
 * parameter has a default, with each slot state built with initialState = true, so the function
 * can be called with no arguments. Within each slot, the blocks test their own state fields one by
 * one: initialState, isLoading, succesResponse and deletePhotoResponse. Which camera buttons and
 * image items appear together depends on which fields the view model leaves set. The callbacks
 * only pass file names, camera types or states back to the caller.
 */
@Composable
fun CarPhotoControlScreenContent(
    onBack: () -> Unit = {},
    onNextButtonClick: (DriverPhotoControlRequest) -> Unit = {},
    openCamera: (CameraType) -> Unit = {},
    carFrontState: CarPhotoControlContract.CarFrontStatePhotoControl =
        CarPhotoControlContract.CarFrontStatePhotoControl(
            initialState = true,
        ),
    carBackState: CarPhotoControlContract.BackState = CarPhotoControlContract.BackState(
        initialState = true,
    ),
    carRightState: CarPhotoControlContract.RightState = CarPhotoControlContract.RightState(
        initialState = true
    ),
    carLeftState: CarPhotoControlContract.LeftState = CarPhotoControlContract.LeftState(
        initialState = true
    ),
    carLuggageState: CarPhotoControlContract.LuggageState = CarPhotoControlContract.LuggageState(
        initialState = true,
    ),
    carFrontSeatState: CarPhotoControlContract.FrontSeatState = CarPhotoControlContract.FrontSeatState(
        initialState = true,
    ),
    carBackSeatState: CarPhotoControlContract.BackSeatState = CarPhotoControlContract.BackSeatState(
        initialState = true,
    ),
    onCarFrontDelete: (fileName: String) -> Unit = {},
    onCarBackDelete: (fileName: String) -> Unit = {},
    onCarLeftDelete: (fileName: String) -> Unit = {},
    onCarRightDelete: (fileName: String) -> Unit = {},
    onCarLuggageDelete: (fileName: String) -> Unit = {},
    onCarFrontSeatDelete: (fileName: String) -> Unit = {},
    onCarBackSeatDelete: (fileName: String) -> Unit = {},
    request: DriverPhotoControlRequest = DriverPhotoControlRequest(),
    clearState: (CarPhotoControlContract.PhotoControlBaseState) -> Unit = {}
) {
    // Held in remember, but overwritten from the slot states on every composition below, so its
    // value always matches the current states.
    var buttonIsActive by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // remember takes request only on the first composition, so a different request passed in later
    // is ignored. The slot blocks set properties on this same object and never assign a new one.
    // Those writes therefore cause no recomposition, and they stay in place until Next sends the
    // object.
    var createPhotoControlRequest by remember { mutableStateOf(request) }

    // Next is enabled only when all seven slots report a success response. Example: six photos
    // uploaded while the luggage slot is still loading gives false, so the button stays disabled
    // until that upload succeeds.
    buttonIsActive = carFrontState.succesResponse != null &&
        carBackState.succesResponse != null &&
        carLeftState.succesResponse != null &&
        carRightState.succesResponse != null &&
        carLuggageState.succesResponse != null &&
        carFrontSeatState.succesResponse != null &&
        carBackSeatState.succesResponse != null
    // Screen frame with a title and a back action. Its content lambda runs in a column scope,
    // which the weight modifier below needs.
    BaseColumnWithTopBar(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colorScheme.backgroundPrimary)
            .systemBarsPadding(),
        title = stringResource(id = R.string.car_photocontrol),
        onBackPressed = onBack,
    ) {
        // weight(1f) makes the scrolling slot list fill the height left over. The progress
        // indicator and Next button therefore stay fixed under it instead of scrolling out of
        // view.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            content = {
                val fontFamily = FontFamily(Font(R.font.lato_regular))
                val textStyle = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = fontFamily
                )
                HeightSpacer(16.dp)
                Text(
                    text = stringResource(R.string.car_out_side),
                    modifier = Modifier.padding(start = 4.dp),
                    style = textStyle
                )
                HeightSpacer(12.dp)
                if (carFrontState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_front),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_FRONT)
                        }
                    )
                carFrontState.isLoading?.let {
                    // The loading item gets the isLoading value itself. While that field is
                    // non-null, the item is shown and is told whether the upload is in progress.
                    CapturedImageItem(
                        title = stringResource(R.string.car_front),
                        isLoading = it
                    )
                }
                carFrontState.succesResponse?.let { file ->
                    createPhotoControlRequest.carOuterFront = file.name
                    // The file name from the success response has just been written into
                    // carOuterFront, so the request holds the latest uploaded name for this slot.
                    // The item shows the server link, or empty text when the link is null.
                    // Clearing it deletes by file name, or by empty text when the name is null. It
                    // also gets the local photo, compressed during composition, or a file made
                    // from EMPTY_IMAGE_URI when the state has none.
                    CapturedImageItem(
                        title = stringResource(R.string.car_front),
                        imageUrl = file.link ?: "",
                        onClear = { onCarFrontDelete(file.name ?: "") },
                        file = (carFrontState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carFrontState.deletePhotoResponse?.let {
                    // After a delete response the camera button is shown again so the front can be
                    // shot again. Nothing in this block resets carOuterFront; only a later success
                    // response overwrites it.
                    OpenCameraButton(
                        text = stringResource(R.string.car_front),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_FRONT)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carFrontState.errorMessage,
                    messageRes = carFrontState.messageRes,
                    state = carFrontState,
                    clearState = clearState
                )
                HeightSpacer(12.dp)
                if (carBackState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_back),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_BACK)
                        }
                    )

                carBackState.isLoading?.let {
                    // The back slot follows the same order as the front: camera button, loading
                    // item, uploaded item, button to shoot again, error handling.
                    CapturedImageItem(
                        title = stringResource(R.string.car_back),
                        isLoading = it
                    )
                }
                carBackState.succesResponse?.let { file ->
                    createPhotoControlRequest.carOuterBack = file.name
                    // Each composition with a success response writes its name into carOuterBack
                    // before the item is drawn. Deleting sends this response's name together with
                    // the back camera type.
                    CapturedImageItem(
                        title = stringResource(R.string.car_back),
                        imageUrl = file.link ?: "",
                        onClear = { onCarBackDelete(file.name ?: "") },
                        file = (carBackState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carBackState.deletePhotoResponse?.let {
                    // Offers the back camera again once the view model reports a delete response
                    // for this slot.
                    OpenCameraButton(
                        text = stringResource(R.string.car_back),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_BACK)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carBackState.errorMessage,
                    messageRes = carBackState.messageRes,
                    state = carBackState,
                    clearState = clearState
                )
                HeightSpacer(12.dp)
                if (carLeftState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_left),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_LEFT)
                        }
                    )

                carLeftState.isLoading?.let {
                    // Loading item for the left side, shown while its isLoading field is non-null.
                    CapturedImageItem(
                        title = stringResource(R.string.car_left),
                        isLoading = it
                    )
                }
                carLeftState.succesResponse?.let { file ->
                    createPhotoControlRequest.carOuterLeft = file.name
                    // Sets carOuterLeft from the response name and shows the uploaded image. The
                    // local file falls back to the EMPTY_IMAGE_URI file when photoFile is null.
                    CapturedImageItem(
                        title = stringResource(R.string.car_left),
                        imageUrl = file.link ?: "",
                        onClear = { onCarLeftDelete(file.name ?: "") },
                        file = (carLeftState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carLeftState.deletePhotoResponse?.let {
                    // Camera button for the left side after a delete, so the slot can be filled
                    // again before Next is enabled.
                    OpenCameraButton(
                        text = stringResource(R.string.car_left),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_LEFT)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carLeftState.errorMessage,
                    messageRes = carLeftState.messageRes,
                    state = carLeftState,
                    clearState = clearState
                )
                HeightSpacer(12.dp)
                if (carRightState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_right),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_RIGHT)
                        }
                    )
                carRightState.isLoading?.let {
                    // Loading item for the right side; as in the other slots, it appears only
                    // while isLoading is non-null.
                    CapturedImageItem(
                        title = stringResource(R.string.car_right),
                        isLoading = it
                    )
                }
                carRightState.succesResponse?.let {
                    // The right-side response is referred to as it, not as a named parameter. Its
                    // name becomes carOuterRight in the request that Next sends.
                    createPhotoControlRequest.carOuterRight = it.name
                    // Uploaded right-side image: server link or empty text, a delete that sends
                    // the name or empty text, and the compressed local file.
                    CapturedImageItem(
                        title = stringResource(R.string.car_right),
                        imageUrl = it.link ?: "",
                        onClear = { onCarRightDelete(it.name ?: "") },
                        file = (carRightState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carRightState.deletePhotoResponse?.let {
                    // Right-side camera button brought back by a delete response.
                    OpenCameraButton(
                        text = stringResource(R.string.car_right),
                        onClick = {
                            openCamera(CameraType.CAR_OUTER_RIGHT)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carRightState.errorMessage,
                    messageRes = carRightState.messageRes,
                    state = carRightState,
                    clearState = clearState
                )
                HeightSpacer(16.dp)
                Text(
                    text = stringResource(R.string.car_in_side),
                    modifier = Modifier.padding(start = 4.dp),
                    style = textStyle
                )
                HeightSpacer(12.dp)
                if (carLuggageState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_luggage),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_LUGGAGE)
                        }
                    )
                carLuggageState.isLoading?.let {
                    // The inside group starts with the luggage slot, under its own label. Its
                    // loading item is shown while isLoading is non-null.
                    CapturedImageItem(
                        title = stringResource(R.string.car_luggage),
                        isLoading = it
                    )
                }
                carLuggageState.succesResponse?.let {
                    // The luggage name goes into carInnerLuggage. All seven property writes happen
                    // during composition, so the request matches the success responses from the
                    // latest composition.
                    createPhotoControlRequest.carInnerLuggage = it.name
                    // Uploaded luggage image, with the same link, delete and file fallbacks as the
                    // outside slots.
                    CapturedImageItem(
                        title = stringResource(R.string.car_luggage),
                        imageUrl = it.link ?: "",
                        onClear = { onCarLuggageDelete(it.name ?: "") },
                        file = (carLuggageState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carLuggageState.deletePhotoResponse?.let {
                    // Camera button for the luggage slot after a delete response.
                    OpenCameraButton(
                        text = stringResource(R.string.car_luggage),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_LUGGAGE)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carLuggageState.errorMessage,
                    messageRes = carLuggageState.messageRes,
                    state = carLuggageState,
                    clearState = clearState
                )
                HeightSpacer(12.dp)
                if (carFrontSeatState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_front_seat),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_FRONT_SEAT)
                        }
                    )
                carFrontSeatState.isLoading?.let {
                    // Loading item for the front seat slot.
                    CapturedImageItem(
                        title = stringResource(R.string.car_front_seat),
                        isLoading = it
                    )
                }
                carFrontSeatState.succesResponse?.let {
                    // The front seat name is stored in carInnerFrontSeat whenever a success
                    // response is present.
                    createPhotoControlRequest.carInnerFrontSeat = it.name
                    // Uploaded front seat image, with clear wired to onCarFrontSeatDelete.
                    CapturedImageItem(
                        title = stringResource(R.string.car_front_seat),
                        imageUrl = it.link ?: "",
                        onClear = { onCarFrontSeatDelete(it.name ?: "") },
                        file = (carFrontSeatState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carFrontSeatState.deletePhotoResponse?.let {
                    // Shows the front seat camera again after a delete response.
                    OpenCameraButton(
                        text = stringResource(R.string.car_front_seat),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_FRONT_SEAT)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carFrontSeatState.errorMessage,
                    messageRes = carFrontSeatState.messageRes,
                    state = carFrontSeatState,
                    clearState = clearState
                )
                HeightSpacer(12.dp)
                if (carBackSeatState.initialState != null)
                    OpenCameraButton(
                        text = stringResource(R.string.car_back_seat),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_BACK_SEAT)
                        }
                    )
                carBackSeatState.isLoading?.let {
                    // Loading item for the back seat slot, the last of the seven.
                    CapturedImageItem(
                        title = stringResource(R.string.car_back_seat),
                        isLoading = it
                    )
                }
                carBackSeatState.succesResponse?.let {
                    // The back seat name is stored in carInnerBackSeat. With this write, every
                    // property that the seven slots fill has been set, provided each response
                    // carries a name.
                    createPhotoControlRequest.carInnerBackSeat = it.name
                    // Uploaded back seat image, with clear wired to onCarBackSeatDelete.
                    CapturedImageItem(
                        title = stringResource(R.string.car_back_seat),
                        imageUrl = it.link ?: "",
                        onClear = { onCarBackSeatDelete(it.name ?: "") },
                        file = (carBackSeatState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage()
                    )
                }
                carBackSeatState.deletePhotoResponse?.let {
                    // Back seat camera button after a delete response.
                    OpenCameraButton(
                        text = stringResource(R.string.car_back_seat),
                        onClick = {
                            openCamera(CameraType.CAR_INNER_BACK_SEAT)
                        }
                    )
                }
                ErrorHandle(
                    context = context,
                    errorMessage = carBackSeatState.errorMessage,
                    messageRes = carBackSeatState.messageRes,
                    state = carBackSeatState,
                    clearState = clearState
                )
                HeightSpacer(16.dp)
            }
        )
        // Bottom area outside the scroll. It stays visible while the slot list scrolls above it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Registration progress indicator; the arguments are fixed for this step.
            CurrentPageProgressIndicator(5, 4)
            HeightSpacer(4.dp)
            // The button's enabled look follows buttonIsActive from the check at the top.
            PrimaryNextButton(
                enabled = buttonIsActive,
                text = stringResource(id = R.string.next),
            ) {
                // The click handler checks buttonIsActive again, so a click that arrives while the
                // button is disabled sends nothing. When enabled, it passes the remembered request
                // with the names the slot blocks have set.
                if (buttonIsActive) onNextButtonClick(createPhotoControlRequest)
            }
        }
        // Space below the bottom column, inside the frame's content.
        HeightSpacer(16.dp)
    }
}

/**
 * Light and dark preview that uses only the defaults. Each slot is built with initialState = true,
 * so each shows its camera button, and every callback does nothing.
 */
@PreviewLightDark
@Composable
fun CarPhotoControlScreenContentPreview() {
    DriverAppPreviewTheme {
        CarPhotoControlScreenContent()
    }
}

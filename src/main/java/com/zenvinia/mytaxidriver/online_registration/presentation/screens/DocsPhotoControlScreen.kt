/*
 * Renders the document-photo step of online registration for seven documents: selfie, passport
 * front and back, driving licence front and back, and tech passport front and back. Each
 * document's state object decides what appears in its slot. A non-null initial or delete response
 * shows a camera button, a non-null loading flag shows a placeholder, a success response shows the
 * uploaded image with a clear action, and an error shows a dialog through ErrorHandle. Every
 * success response writes its name into one remembered DriverPhotoControlRequest. The Next button
 * hands that request to onNextButtonPressed once all seven states hold a success response. Camera,
 * delete and clear actions are only forwarded to the caller's callbacks.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.component.HeightSpacer
import com.zenvinia.mytaxidriver.core.presentation.theme.AppTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.presentation.theme.PreviewLightDark
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.OpenCameraButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.buttons.PrimaryNextButton
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.EMPTY_IMAGE_URI
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CapturedImageItem
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.compressImage
import com.zenvinia.mytaxidriver.online_registration.presentation.components.dialogs.AuthWarningDialog
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.BaseColumnWithTopBar
import com.zenvinia.mytaxidriver.online_registration.presentation.components.utils.CurrentPageProgressIndicator
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DocsPhotoControlContract

/**
 * Every parameter has a default, with no-op callbacks and freshly built states, so the composable
 * can be called with no arguments, as the preview at the end does. The caller owns all seven
 * states and rebuilds this screen when they change. The screen only reads them and reports user
 * actions back through the callbacks, passing the server-side name for deletions and a CameraType
 * for captures.
 */
@Composable
fun DriverDocsPhotoControlScreenContent(
    onBack: () -> Unit = {},
    onNextButtonPressed: (DriverPhotoControlRequest) -> Unit = {},
    openCamera: (CameraType) -> Unit = {},
    passportFrontState: DocsPhotoControlContract.PassportFrontState =
        DocsPhotoControlContract.PassportFrontState(true),
    passportBackState: DocsPhotoControlContract.PassportBackState =
        DocsPhotoControlContract.PassportBackState(true),
    drivingLicenceFrontState: DocsPhotoControlContract.DrivingLicenceFrontState =
        DocsPhotoControlContract.DrivingLicenceFrontState(true),
    drivingLicenceBackState: DocsPhotoControlContract.DrivingLicenceBackState =
        DocsPhotoControlContract.DrivingLicenceBackState(true),
    techPassportFrontState: DocsPhotoControlContract.TechPassportFrontState =
        DocsPhotoControlContract.TechPassportFrontState(true),
    techPassportBackState: DocsPhotoControlContract.TechPassportBackState =
        DocsPhotoControlContract.TechPassportBackState(true),
    selfieState: DocsPhotoControlContract.SelfieState = DocsPhotoControlContract.SelfieState(true),
    deletePassportFront: (String) -> Unit = {},
    deletePassportBack: (String) -> Unit = {},
    deleteLicenceFront: (String) -> Unit = {},
    deleteLicenceBack: (String) -> Unit = {},
    deleteTechPassportFront: (String) -> Unit = {},
    deleteTechPassportBack: (String) -> Unit = {},
    deleteSelfie: (String) -> Unit = {},
    clearState: (CarPhotoControlContract.PhotoControlBaseState) -> Unit = {},
) {
    // The value held here is overwritten by the assignment below on every composition, so the
    // button's enabled flag always reflects the current states rather than any earlier value.
    var buttonIsActive by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // The request object is remembered across recompositions and its fields are filled in place as
    // success responses appear. Changing a field of the held object does not reassign the state,
    // so by itself it triggers no recomposition. The fields are written while composing, not from
    // a callback, so they are set again on each pass in which a success response is present.
    var driverPhotoControlRequest by remember { mutableStateOf(DriverPhotoControlRequest()) }

    // All seven success responses must be non-null. For example, if six documents are uploaded but
    // the selfie's successResponse is still null, the result is false and Next stays disabled.
    buttonIsActive = passportFrontState.successResponse != null &&
            passportBackState.successResponse != null &&
            drivingLicenceFrontState.successResponse != null &&
            drivingLicenceBackState.successResponse != null &&
            techPassportFrontState.successResponse != null &&
            techPassportBackState.successResponse != null &&
            selfieState.successResponse != null

    // The top bar's back action goes straight to onBack. The content below is laid out as two
    // stacked columns: a scrolling list of documents and a fixed footer.
    BaseColumnWithTopBar(
        modifier =
            Modifier.fillMaxSize()
                .background(AppTheme.colorScheme.backgroundPrimary)
                .systemBarsPadding(),
        title = stringResource(R.string.check_infos),
        onBackPressed = onBack,
    ) {
        // The weight(1f) modifier gives this scrolling column only the height left after the
        // footer column is measured. That keeps the progress indicator and Next button pinned at
        // the bottom while the document list scrolls.
        Column(
            Modifier.fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
        ) {
            HeightSpacer(16.dp)

            // Section heading for the selfie and passport photos; the driving licence and tech
            // passport sections below repeat this exact text style.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.passport_or_id_photo),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )

            HeightSpacer(12.dp)

            // Selfie
            if (selfieState.initialState != null) {
                // Shown while the selfie state still has its initial marker, so the user can start
                // the first capture.
                OpenCameraButton(
                    text = stringResource(R.string.selfi),
                    onClick = { openCamera(CameraType.DRIVER_SELFIE_PHOTO) },
                )
            }

            // Any non-null isLoading value renders a placeholder and passes the flag through. So a
            // false value still produces an item here, and only null hides it.
            selfieState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.selfi),
                    isLoading = it,
                )
            }

            // On success, the server-side name is copied into the request and the image is shown
            // from its link, falling back to an empty string. If photoFile is null, a file built
            // from EMPTY_IMAGE_URI is compressed and passed instead. compressImage is called
            // during composition, so it runs again on each recomposition while this branch is
            // shown. Clearing passes the response name, or an empty string, to deleteSelfie.
            selfieState.successResponse?.let {
                driverPhotoControlRequest.driverSelfiePhoto = it.name
                CapturedImageItem(
                    title = stringResource(R.string.selfi),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deleteSelfie(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (selfieState.photoFile ?: EMPTY_IMAGE_URI.toFile()).compressImage(),
                )
            }

            // After a successful delete the camera button comes back so the photo can be retaken.
            // These checks are independent ifs rather than a single choice, so if several fields
            // of one state are non-null at once, several items are stacked in this slot.
            if (selfieState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.selfi),
                    onClick = { openCamera(CameraType.DRIVER_SELFIE_PHOTO) },
                )
            }

            // Shows a dialog for this document's error, if there is one. Dismissing it hands the
            // selfie state back through clearState so the caller can reset it.
            ErrorHandle(
                context,
                selfieState.errorMessage,
                selfieState.messageRes,
                selfieState,
                clearState,
            )

            HeightSpacer(12.dp)

            // The passport front slot follows the same sequence as the selfie: camera button,
            // loading placeholder, uploaded image, retake button after delete, then error dialog.
            // Its captures use CameraType.PASSPORT_FRONT.
            if (passportFrontState.initialState != null) {
                OpenCameraButton(
                    text = stringResource(R.string.passport_main),
                    onClick = { openCamera(CameraType.PASSPORT_FRONT) },
                )
            }

            passportFrontState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.passport_main),
                    isLoading = it,
                )
            }

            passportFrontState.successResponse?.let {
                // Fills the request's passportFront field. If this state never succeeds the field
                // keeps whatever the request was built with, but Next cannot be enabled in that
                // case anyway.
                driverPhotoControlRequest.passportFront = it.name
                CapturedImageItem(
                    title = stringResource(R.string.passport_main),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deletePassportFront(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (passportFrontState.photoFile ?: EMPTY_IMAGE_URI.toFile())
                            .compressImage(),
                )
            }

            if (passportFrontState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.passport_main),
                    onClick = { openCamera(CameraType.PASSPORT_FRONT) },
                )
            }

            ErrorHandle(
                context,
                passportFrontState.errorMessage,
                passportFrontState.messageRes,
                passportFrontState,
                clearState,
            )

            HeightSpacer(12.dp)

            // The passport back slot is titled with the generic back_page string, which the
            // licence and tech passport back slots reuse, so only the section heading tells the
            // slots apart.
            if (passportBackState.initialState != null) {
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.PASSPORT_BACK) },
                )
            }

            passportBackState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    isLoading = it,
                )
            }

            passportBackState.successResponse?.let {
                // Fills the request's passportBack field from the success response name.
                driverPhotoControlRequest.passportBack = it.name
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deletePassportBack(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (passportBackState.photoFile ?: EMPTY_IMAGE_URI.toFile())
                            .compressImage(),
                )
            }

            if (passportBackState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.PASSPORT_BACK) },
                )
            }

            ErrorHandle(
                context,
                passportBackState.errorMessage,
                passportBackState.messageRes,
                passportBackState,
                clearState,
            )

            HeightSpacer(16.dp)

            // Heading for the driving licence section; its front and back slots use
            // CameraType.LICENCE_FRONT and LICENCE_BACK.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.driving_licence_photo),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )

            HeightSpacer(12.dp)

            if (drivingLicenceFrontState.initialState != null) {
                // Driving Licence Front
                OpenCameraButton(
                    text = stringResource(R.string.front_page),
                    onClick = { openCamera(CameraType.LICENCE_FRONT) },
                )
            }

            drivingLicenceFrontState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.front_page),
                    isLoading = it,
                )
            }

            drivingLicenceFrontState.successResponse?.let {
                // Fills the request's licenceFront field; the image file falls back to
                // EMPTY_IMAGE_URI the same way as in the other slots.
                driverPhotoControlRequest.licenceFront = it.name
                CapturedImageItem(
                    title = stringResource(R.string.front_page),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deleteLicenceFront(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (
                            drivingLicenceFrontState.photoFile
                                ?: EMPTY_IMAGE_URI.toFile()
                        ).compressImage(),
                )
            }

            if (drivingLicenceFrontState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.front_page),
                    onClick = { openCamera(CameraType.LICENCE_FRONT) },
                )
            }

            ErrorHandle(
                context,
                drivingLicenceFrontState.errorMessage,
                drivingLicenceFrontState.messageRes,
                drivingLicenceFrontState,
                clearState,
            )

            HeightSpacer(12.dp)

            if (drivingLicenceBackState.initialState != null) {
                // Driving Licence Back
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.LICENCE_BACK) },
                )
            }

            drivingLicenceBackState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    isLoading = it,
                )
            }

            drivingLicenceBackState.successResponse?.let {
                // Fills the request's licenceBack field from the success response name.
                driverPhotoControlRequest.licenceBack = it.name
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deleteLicenceBack(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (
                            drivingLicenceBackState.photoFile
                                ?: EMPTY_IMAGE_URI.toFile()
                        ).compressImage(),
                )
            }

            if (drivingLicenceBackState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.LICENCE_BACK) },
                )
            }

            ErrorHandle(
                context,
                drivingLicenceBackState.errorMessage,
                drivingLicenceBackState.messageRes,
                drivingLicenceBackState,
                clearState,
            )

            HeightSpacer(16.dp)

            // Heading for the tech passport section, the last group of slots before the footer.
            Text(
                modifier = Modifier.padding(start = 4.dp),
                text = stringResource(R.string.tech_passport_photo),
                style = TextStyle(
                    color = AppTheme.colorScheme.contentSecondary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.W400,
                    fontFamily = FontFamily(Font(R.font.lato_regular)),
                ),
            )

            HeightSpacer(12.dp)

            if (techPassportFrontState.initialState != null) {
                // Tech Passport Front
                OpenCameraButton(
                    text = stringResource(R.string.front_page),
                    onClick = { openCamera(CameraType.TECH_PASSPORT_FRONT) },
                )
            }

            techPassportFrontState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.front_page),
                    isLoading = it,
                )
            }

            techPassportFrontState.successResponse?.let {
                // Fills the request's techPassportFront field from the success response name.
                driverPhotoControlRequest.techPassportFront = it.name
                CapturedImageItem(
                    title = stringResource(R.string.front_page),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deleteTechPassportFront(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (
                            techPassportFrontState.photoFile
                                ?: EMPTY_IMAGE_URI.toFile()
                        ).compressImage(),
                )
            }

            if (techPassportFrontState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.front_page),
                    onClick = { openCamera(CameraType.TECH_PASSPORT_FRONT) },
                )
            }

            ErrorHandle(
                context,
                techPassportFrontState.errorMessage,
                techPassportFrontState.messageRes,
                techPassportFrontState,
                clearState,
            )

            HeightSpacer(12.dp)

            if (techPassportBackState.initialState != null) {
                // Tech Passport Back
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.TECH_PASSPORT_BACK) },
                )
            }

            techPassportBackState.isLoading?.let {
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    isLoading = it,
                )
            }

            techPassportBackState.successResponse?.let {
                // Fills techPassportBack, the last of the seven request fields written during
                // composition.
                driverPhotoControlRequest.techPassportBack = it.name
                CapturedImageItem(
                    title = stringResource(R.string.back_page),
                    imageUrl = it.link.orEmpty(),
                    onClear = { deleteTechPassportBack(it.name.orEmpty()) },
                    isLoading = false,
                    file =
                        (
                            techPassportBackState.photoFile
                                ?: EMPTY_IMAGE_URI.toFile()
                        ).compressImage(),
                )
            }

            if (techPassportBackState.deletePhotoResponse != null) {
                OpenCameraButton(
                    text = stringResource(R.string.back_page),
                    onClick = { openCamera(CameraType.TECH_PASSPORT_BACK) },
                )
            }

            // This is the last per-document error dialog. Because each slot calls ErrorHandle on
            // its own, errors from several documents at the same time produce several dialogs in
            // the same composition.
            ErrorHandle(
                context,
                techPassportBackState.errorMessage,
                techPassportBackState.messageRes,
                techPassportBackState,
                clearState,
            )

            HeightSpacer(16.dp)
        }

        // The footer sits outside the scrolling column, so it is always visible regardless of
        // scroll position.
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
            // The indicator takes two fixed arguments; nothing on this screen changes them.
            CurrentPageProgressIndicator(5, 3)

            HeightSpacer(4.dp)

            // The button is both disabled and guarded inside onClick. A click that is delivered
            // while buttonIsActive is false therefore does nothing.
            PrimaryNextButton(
                onClick = {
                    if (buttonIsActive) {
                        // Hands over the same remembered request instance that composition has
                        // been filling, not a copy. It holds every name written so far, which is
                        // all seven when the button is active.
                        onNextButtonPressed(driverPhotoControlRequest)
                    }
                },
                enabled = buttonIsActive,
                text = stringResource(R.string.next),
            )
        }

        HeightSpacer(16.dp)
    }
}

/**
 * Shows at most one warning dialog for a single photo state. A literal errorMessage takes priority
 * over messageRes, which is resolved through the context. If both are null nothing is shown.
 * Dismissing calls clearState with the whole state object. The dialog stays on screen as long as
 * the caller keeps an error field set, so clearing that field is what closes it.
 */
@Composable
fun ErrorHandle(
    context: Context,
    errorMessage: String?,
    messageRes: Int?,
    state: CarPhotoControlContract.PhotoControlBaseState,
    clearState: (CarPhotoControlContract.PhotoControlBaseState) -> Unit,
) {
    if (errorMessage != null) {
        AuthWarningDialog(
            title = errorMessage,
            onDismiss = {
                clearState(state)
            },
        )
    } else if (messageRes != null) {
        AuthWarningDialog(
            title = context.getString(messageRes),
            onDismiss = {
                clearState(state)
            },
        )
    }
}

/**
 * Previews the screen in light and dark themes using only the default arguments: fresh states and
 * no-op callbacks.
 */
@PreviewLightDark
@Composable
fun DriverDocsPhotoControlScreenContentPreview() {
    DriverAppPreviewTheme {
        DriverDocsPhotoControlScreenContent()
    }
}

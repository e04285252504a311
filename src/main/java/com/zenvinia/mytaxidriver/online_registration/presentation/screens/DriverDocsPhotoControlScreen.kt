/*
 * Drives the document-photo step of online driver registration: passport, driving licence and tech
 * passport (front and back of each) plus a selfie. Content gets a Hilt view model, collects its
 * seven photo state flows and passes them, with callbacks, to DriverDocsPhotoControlScreenContent
 * for rendering. Photos taken on a pushed CameraScreen come back through a callback and become
 * upload intents, and delete and clear actions become intents too, all sent through the view
 * model's single onEventDispatch entry point. The next button pushes CarPhotoControlScreen,
 * forwarding the registration id and the request that the content hands over.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.zenvinia.mytaxidriver.online_registration.domain.model.DriverPhotoControlRequest
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.CarPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.contract.DocsPhotoControlContract
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.DocsPhotoControlViewModel
import com.zenvinia.mytaxidriver.online_registration.presentation.viewmodel.impl.DocsPhotoControlViewModelImpl

/**
 * registeredId is attached to every upload and delete intent and forwarded to the car photo
 * screen, so both steps work on the same registration; it defaults to 1 when the caller passes
 * nothing.
 */
class DriverDocsPhotoControlScreen(
    val registeredId: Int = 1,
) : Screen {

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is present in the composition, so this
        // screen must be shown through a Navigator.
        val navigator = LocalNavigator.currentOrThrow
        val onEventDispatcher: (DocsPhotoControlContract.Intent) -> Unit
        // The Hilt implementation is resolved here but typed as the interface, so the rest of
        // Content only depends on the contract's flows and onEventDispatch.
        val viewModel: DocsPhotoControlViewModel = getViewModel<DocsPhotoControlViewModelImpl>()
        // Every intent built below, whether upload, delete or clear, goes through this one bound
        // reference.
        onEventDispatcher = viewModel::onEventDispatch

        // Each collectAsState subscribes to one flow, and any new value recomposes Content and
        // re-renders only through the parameters passed to the content composable.
        val passportFrontState by viewModel.passportFrontState.collectAsState()
        val passportBackState by viewModel.passportBackState.collectAsState()
        val drivingLicenceFrontState by viewModel.drivingLicenceFrontState.collectAsState()
        val drivingLicenceBackState by viewModel.drivingLicenceBackState.collectAsState()
        val techPassportFrontState by viewModel.techPassportFrontState.collectAsState()
        val techPassportBackState by viewModel.techPassportBackState.collectAsState()
        val selfieState by viewModel.selfieState.collectAsState()


        // The request comes from the content composable; this lambda only adds registeredId and
        // pushes the next step onto the back stack.
        val onNavigateCarScreen: (DriverPhotoControlRequest) -> Unit = { request ->
            navigator.push(
                CarPhotoControlScreen(
                    registeredId = registeredId,
                    driverPhotoControlRequest = request,
                ),
            )
        }

        // The camera screen is pushed with the type of photo wanted, and its capturedPhotoFile
        // callback runs later with the captured file and an id, after the user shoots.
        val onNavigateCameraScreen: (CameraType) -> Unit = { cameraType ->
            navigator.push(
                CameraScreen(
                    cameraType = cameraType,
                    capturedPhotoFile = { file, id ->
                        when (cameraType) {
                            // The when picks the upload intent from the cameraType captured by
                            // this lambda, not from anything in the file; for example
                            // LICENCE_FRONT yields UploadDrivingLicenceFront(file, registeredId,
                            // id), and any type not listed falls to the empty else branch and
                            // uploads nothing.
                            CameraType.PASSPORT_FRONT -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadPassportFront(file, registeredId, id,))
                            CameraType.PASSPORT_BACK -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadPassportBack(file, registeredId, id,))
                            CameraType.LICENCE_FRONT -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadDrivingLicenceFront(file, registeredId, id,))
                            CameraType.LICENCE_BACK -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadDrivingLicenceBack(file, registeredId, id,))
                            CameraType.TECH_PASSPORT_FRONT -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadTechPassportFront(file, registeredId, id,))
                            CameraType.TECH_PASSPORT_BACK -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadTechPassportBack(file, registeredId, id,))
                            CameraType.DRIVER_SELFIE_PHOTO -> onEventDispatcher(DocsPhotoControlContract.Intent.UploadSelfie(file, registeredId, id,))
                            else -> {}
                        }
                    }
                )
            )
        }

        // remember keyed on onEventDispatcher and registeredId keeps the same lambda across
        // recompositions until one of them changes; the id argument is sent as fileName and the
        // photoType string comes from the matching CameraType.
        val onDocsDeletePassportFront = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeletePassportFront(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.PASSPORT_FRONT.cameraType
                    )
                )
            }
        }

        // Same pattern as the front side, with the photo type taken from PASSPORT_BACK.
        val onDocsDeletePassportBack = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeletePassportBack(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.PASSPORT_BACK.cameraType
                    )
                )
            }
        }

        // The licence delete callbacks use LICENCE_FRONT and LICENCE_BACK, and these CameraType
        // names differ from the DrivingLicence intent names.
        val onDocsDeleteDrivingLicenceFront = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeleteDrivingLicenceFront(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.LICENCE_FRONT.cameraType
                    )
                )
            }
        }

        val onDocsDeleteDrivingLicenceBack = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeleteDrivingLicenceBack(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.LICENCE_BACK.cameraType
                    )
                )
            }
        }

        // The tech passport deletes pair TECH_PASSPORT_FRONT and TECH_PASSPORT_BACK with their own
        // intents, so a changed CameraType value changes the photoType sent.
        val onDocsDeleteTechPassportFront = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeleteTechPassportFront(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.TECH_PASSPORT_FRONT.cameraType
                    )
                )
            }
        }

        val onDocsDeleteTechPassportBack = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeleteTechPassportBack(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.TECH_PASSPORT_BACK.cameraType
                    )
                )
            }
        }

        // The selfie uses DRIVER_SELFIE_PHOTO as its photo type, the same type that routes its
        // upload in the camera callback above.
        val onDocsDeleteSelfie = remember(onEventDispatcher, registeredId) {
            { id: String ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.DeleteSelfie(
                        registeredId = registeredId,
                        fileName = id,
                        photoType = CameraType.DRIVER_SELFIE_PHOTO.cameraType
                    )
                )
            }
        }

        // The clear callback takes a CarPhotoControlContract.PhotoControlBaseState, the state type
        // shared with the car contract, and wraps that object unchanged in ClearState; it is keyed
        // only on the dispatcher because no registeredId is involved.
        val onClearState = remember(onEventDispatcher) {
            { state: CarPhotoControlContract.PhotoControlBaseState ->
                onEventDispatcher(
                    DocsPhotoControlContract.Intent.ClearState(state)
                )
            }
        }


        // Rendering is left entirely to the content composable; back simply pops this screen, and
        // each delete and clear parameter receives one of the remembered lambdas above.
        DriverDocsPhotoControlScreenContent(
            onBack = { navigator.pop() },
            onNextButtonPressed = onNavigateCarScreen,
            openCamera = onNavigateCameraScreen,
            passportFrontState = passportFrontState,
            passportBackState = passportBackState,
            drivingLicenceFrontState = drivingLicenceFrontState,
            drivingLicenceBackState = drivingLicenceBackState,
            techPassportFrontState = techPassportFrontState,
            techPassportBackState = techPassportBackState,
            selfieState = selfieState,
            deletePassportFront = onDocsDeletePassportFront,
            deletePassportBack = onDocsDeletePassportBack,
            deleteLicenceFront = onDocsDeleteDrivingLicenceFront,
            deleteLicenceBack = onDocsDeleteDrivingLicenceBack,
            deleteTechPassportFront = onDocsDeleteTechPassportFront,
            deleteTechPassportBack = onDocsDeleteTechPassportBack,
            deleteSelfie = onDocsDeleteSelfie,
            clearState = onClearState
        )
    }
}

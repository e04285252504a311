/*
 * Shows a full-screen CameraX viewfinder for one registration photo, lets the user take, review
 * and retake it, and hands the confirmed file back to the caller. CameraScreen is the Voyager
 * entry point: it renders CameraScreenContent and turns its confirm and close callbacks into
 * navigator pops. CameraScreenContent keeps all camera state in remembered holders: the preview
 * use case, the ImageCapture instance, the captured file, a captured flag and the permission flag.
 * A LaunchedEffect binds the preview and the capture use case to the lifecycle owner, and rebinds
 * whenever CameraView supplies a new preview. The captured flag switches the UI between the
 * per-type capture frame and the per-type review frame, and a missing permission replaces both
 * with a button that asks again or opens the app settings.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil.compose.rememberAsyncImagePainter
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.core.presentation.theme.DriverAppPreviewTheme
import com.zenvinia.mytaxidriver.core.util.LifeCycleHandler
import com.zenvinia.mytaxidriver.core.util.extension.getActivity
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraFrameHorizontal
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraFrameVertical
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraView
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CapturedFrameHorizontal
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CapturedFrameVertical
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.EMPTY_IMAGE_URI
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.FaceIdCameraFrame
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.REQUIRED_PERMISSIONS
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.SelfieCameraFrame
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.getCameraProvider
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import timber.log.Timber

// Neither property is parcelled; a restored screen falls back to the defaults.
@Parcelize
data class CameraScreen(
    @IgnoredOnParcel
    private val cameraType: CameraType = CameraType.CAR_OUTER_BACK,
    @IgnoredOnParcel
    private val capturedPhotoFile: (File, String) -> Unit = { _, _ -> }
) : Screen, Parcelable {
    // Shows the camera content and wires its callbacks to navigation. On confirm, the caller's
    // callback gets the file and cameraType.cameraType before the screen pops, so the callback
    // runs while this screen is still on the stack. For example, with CAR_OUTER_RIGHT the callback
    // receives the captured file and that entry's cameraType string, then pop returns to the
    // previous screen. Close pops without calling it, and LifeCycleHandler is also handed a lambda
    // that pops this screen.
    @SuppressLint("UnrememberedMutableState")
    @Composable
    override fun Content() {
        // currentOrThrow throws if this composable is rendered outside a Voyager Navigator.
        val navigator = LocalNavigator.currentOrThrow

        LifeCycleHandler { navigator.pop() }

        CameraScreenContent(
            type = cameraType,
            onImageCaptured = {
                capturedPhotoFile.invoke(it, cameraType.cameraType)
                navigator.pop()
            },
            onClose = navigator::pop
        )
    }
}

/**
 * Each defaulted parameter lets the content compose on its own, for example in a preview. Control
 * runs in a fixed order: the permission check, then the camera binding, then the capture phase or
 * the review phase, chosen by isImageCaptured. The chosen CameraType decides both the lens and the
 * overlay drawn in each phase.
 */
@Composable
fun CameraScreenContent(
    type: CameraType = CameraType.PASSPORT_FRONT,
    onImageCaptured: (File) -> Unit = {},
    onClose: () -> Unit = {},
) {
    // This one context serves the permission checks, the camera provider lookup, the capture call
    // and the settings intent.
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The camera is bound to this owner, so CameraX opens and closes it with the owner's
        // lifecycle and not with the composition.
        val lifecycleOwner = LocalLifecycleOwner.current
        val coroutineScope = rememberCoroutineScope()
        // The first value is a bare Preview with no surface attached. It exists only so the
        // binding effect has something to bind before CameraView supplies the preview that is
        // attached to the on-screen view.
        val cameraPreviewUseCase = remember { mutableStateOf<UseCase>(Preview.Builder().build()) }
        val isImageCaptured = remember { mutableStateOf(false) }
        // toFile only accepts a file-scheme Uri, so EMPTY_IMAGE_URI must stay one or this line
        // throws during the first composition. It also marks "nothing captured yet", and retake
        // restores it.
        val capturedImageFile = remember { mutableStateOf(EMPTY_IMAGE_URI.toFile()) }
        // It is remembered so that the instance bound in the effect below is the same one
        // captureImage and the torch toggle use. The settings favour image quality over capture
        // latency, and the flash fires automatically in low light.
        val imageCapture =
            remember {
                mutableStateOf(
                    ImageCapture
                        .Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .setFlashMode(ImageCapture.FLASH_MODE_AUTO)
                        .build(),
                )
            }

        // Checks the permissions only once per composition, as the starting value. After that only
        // the launcher result changes it. all() is true for an empty REQUIRED_PERMISSIONS list.
        val hasCamPermission =
            remember {
                mutableStateOf(
                    REQUIRED_PERMISSIONS.all {
                        ContextCompat.checkSelfPermission(
                            context,
                            it,
                        ) ==
                            PackageManager.PERMISSION_GRANTED
                    },
                )
            }

        // Asks only for CAMERA. Its single boolean overwrites the flag even when
        // REQUIRED_PERMISSIONS holds more entries.
        val launcher =
            rememberLauncherForActivityResult(
                contract = ActivityResultContracts.RequestPermission(),
                onResult = { granted ->
                    hasCamPermission.value = granted
                },
            )

        // The constant key makes this run once each time the content enters composition. If the
        // permission is already granted, the system reports true without showing a dialog, so the
        // flag is simply confirmed.
        LaunchedEffect(key1 = true) {
            launcher.launch(Manifest.permission.CAMERA)
        }

        // Keyed on the preview use case, so each new preview from CameraView cancels and restarts
        // the binding. It also runs before permission is granted; a failure there is caught and
        // logged below.
        LaunchedEffect(key1 = cameraPreviewUseCase.value) {
            val cameraProvider = context.getCameraProvider()
            try {
                // Unbinding first drops the previous preview and releases imageCapture. Otherwise
                // the new preview would be added on top of the old one, and a use case bound twice
                // can make bindToLifecycle throw.
                cameraProvider.unbindAll()
                // Three types use the front lens and every other type uses the back lens. For
                // example, DRIVER_SELFIE_PHOTO binds DEFAULT_FRONT_CAMERA, while PASSPORT_FRONT or
                // CAR_INNER_LUGGAGE binds DEFAULT_BACK_CAMERA.
                cameraProvider.bindToLifecycle(
                    lifecycleOwner,
                    if (type == CameraType.FACE_ID_CAMERA ||
                        type == CameraType.DRIVER_SELFIE_PHOTO ||
                        type == CameraType.DEFAULT_FRONT
                    ) {
                        CameraSelector.DEFAULT_FRONT_CAMERA
                    } else {
                        CameraSelector.DEFAULT_BACK_CAMERA
                    },
                    cameraPreviewUseCase.value,
                    imageCapture.value,
                )
            } catch (ex: Exception) {
                // A bind failure is only logged. The screen stays up with a blank preview, and the
                // capture frame is still shown.
                Timber.tag("CameraCapture").e(ex, "Failed to bind camera use cases")
            }
        }

        // Without permission, none of the camera UI is composed. The binding effect above still
        // runs.
        if (hasCamPermission.value) {
            // The false branch is the live viewfinder with a capture overlay; the true branch
            // reviews the captured file.
            if (isImageCaptured.value.not()) {
                // CameraView reports its preview through onUseCase. Writing it into state is what
                // triggers the rebinding effect above.
                CameraView(
                    modifier = Modifier.fillMaxSize(),
                    onUseCase = { preview ->
                        cameraPreviewUseCase.value = preview
                    },
                )

                // The capture runs in the composition's scope. It is cancelled if the content
                // leaves composition before captureImage finishes.
                val onPhotoTaken: () -> Unit = {
                    coroutineScope.launch {
                        // captureImage receives the state holders themselves, not their values.
                        // The phase switch and the review image read from the same
                        // capturedImageFile and isImageCaptured holders.
                        captureImage(context, imageCapture, capturedImageFile, isImageCaptured)
                    }
                }
                // This drives the torch, not the capture flash mode. Before binding, camera is
                // null, so the toggle silently does nothing, as it also does on devices without a
                // flash unit.
                val onFlashChanged = { flashOn: Boolean ->
                    if (imageCapture.value.camera?.cameraInfo?.hasFlashUnit() == true) {
                        imageCapture.value.camera?.cameraControl?.enableTorch(flashOn)
                    }
                }

                // Picks the overlay for the type: passport pages use the vertical frame and
                // licence, tech passport and exterior car shots use the horizontal one, each with
                // its own label and outline drawable. A type matched by no branch gets the bare
                // preview with no capture control.
                if (type == CameraType.PASSPORT_FRONT) {
                    CameraFrameVertical(
                        frameDescription = stringResource(R.string.passport_main),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        onFlashStateChange = onFlashChanged,
                        showControllerButtons = true,
                    )
                } else if (type == CameraType.PASSPORT_BACK) {
                    CameraFrameVertical(
                        frameDescription = stringResource(R.string.back_page),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        onFlashStateChange = onFlashChanged,
                        showControllerButtons = true,
                    )
                } else if (type == CameraType.LICENCE_FRONT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.front_page),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.LICENCE_BACK) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.back_page),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.TECH_PASSPORT_FRONT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.front_page),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.TECH_PASSPORT_BACK) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.back_page),
                        frameImagePainter = painterResource(id = R.drawable.docs_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_OUTER_FRONT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_front),
                        frameImagePainter = painterResource(id = R.drawable.car_front_back_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_OUTER_BACK) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_back),
                        frameImagePainter = painterResource(id = R.drawable.car_front_back_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_OUTER_RIGHT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_right),
                        frameImagePainter = painterResource(id = R.drawable.car_right_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_OUTER_LEFT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_left),
                        frameImagePainter = painterResource(id = R.drawable.car_left_camera_frame),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = true,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_INNER_LUGGAGE) {
                    // Interior car shots pass no outline drawable and turn off the controller
                    // buttons. Only the description, the close action and the capture action
                    // remain.
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_luggage),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = false,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_INNER_FRONT_SEAT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_front_seat),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = false,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.CAR_INNER_BACK_SEAT) {
                    CameraFrameHorizontal(
                        frameDescription = stringResource(R.string.car_back_seat),
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = false,
                        onFlashStateChange = onFlashChanged,
                    )
                } else if (type == CameraType.FACE_ID_CAMERA) {
                    // This frame takes its own callback names and no flash handler, so the torch
                    // cannot be toggled for this type.
                    FaceIdCameraFrame(
                        onBackClick = onClose,
                        onCaptureClick = onPhotoTaken,
                    )
                } else if (type == CameraType.DRIVER_SELFIE_PHOTO) {
                    SelfieCameraFrame(
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                    )
                } else if (type == CameraType.DEFAULT_FRONT) {
                    // The two default types get an unlabeled vertical frame without controller
                    // buttons, and no flash handler is passed.
                    CameraFrameVertical(
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = false,
                    )
                } else if (type == CameraType.DEFAULT_BACK) {
                    CameraFrameVertical(
                        onClose = onClose,
                        onTakePhoto = onPhotoTaken,
                        showControllerButtons = false,
                    )
                }
            } else {
                // Resetting both holders sends the UI back to the capture branch, which composes
                // CameraView again. The file reset restores the "nothing captured" marker.
                val onRetakePhoto = {
                    isImageCaptured.value = false
                    capturedImageFile.value = EMPTY_IMAGE_URI.toFile()
                }
                // The lambda is remembered per onImageCaptured. It still sends the latest file
                // because it reads capturedImageFile.value when clicked, not when created.
                val onDonePhoto =
                    remember(onImageCaptured) {
                        {
                            onImageCaptured.invoke(
                                capturedImageFile.value,
                            )
                        }
                    }
                // Coil loads the file through a file Uri. Crop fills the screen and may trim the
                // edges of the shown image, though the stored file is not changed.
                Image(
                    modifier = Modifier.fillMaxSize(),
                    painter = rememberAsyncImagePainter(Uri.fromFile(capturedImageFile.value)),
                    contentDescription = "Captured image",
                    contentScale = ContentScale.Crop,
                )
                // The review frame follows the capture frame's orientation for most types. The
                // exceptions are FACE_ID_CAMERA and DRIVER_SELFIE_PHOTO, which used their own
                // frames during capture and share the vertical review frame here.
                if (type == CameraType.PASSPORT_FRONT) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.PASSPORT_BACK) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.LICENCE_FRONT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.LICENCE_BACK) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.TECH_PASSPORT_FRONT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.TECH_PASSPORT_BACK) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_OUTER_FRONT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_OUTER_BACK) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_OUTER_RIGHT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_OUTER_LEFT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_INNER_LUGGAGE) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_INNER_FRONT_SEAT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.CAR_INNER_BACK_SEAT) {
                    CapturedFrameHorizontal(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.FACE_ID_CAMERA) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.DRIVER_SELFIE_PHOTO) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.DEFAULT_FRONT) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                } else if (type == CameraType.DEFAULT_BACK) {
                    CapturedFrameVertical(
                        onClickRetake = onRetakePhoto,
                        onConfirmPhoto = onDonePhoto,
                    )
                }
            }
        } else {
            // The rationale check separates the two outcomes. If it is true, the user declined
            // earlier, so the system dialog can be shown again. If it is false, for example after
            // a permanent denial, only the app's settings page can grant the permission. A context
            // with no activity also takes the settings route.
            Button(
                onClick = {
                    if (context.getActivity()?.shouldShowRequestPermissionRationale(
                            Manifest.permission.CAMERA,
                        ) == true
                    ) {
                        launcher.launch(Manifest.permission.CAMERA)
                    } else {
                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            )
                        // This flag is required when startActivity is called from a context that
                        // may not be an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                },
            ) {
            }
        }
    }
}

/**
 * A design-time preview that renders only the app's preview theme wrapper.
 */
@androidx.compose.ui.tooling.preview.Preview(showSystemUi = true)
@Composable
fun CameraScreenContentPreview() {
    DriverAppPreviewTheme {
    }
}

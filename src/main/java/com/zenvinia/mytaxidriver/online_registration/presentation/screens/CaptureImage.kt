/*
 * Takes a photo with the ImageCapture held in Compose state and publishes the result by setting
 * the captured file, then raising the captured flag for observers of that state.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.getExecutor
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.takePicture
import java.io.File

suspend fun captureImage(
    context: Context,
    imageCaptureUseCase: MutableState<ImageCapture>,
    capturedImageFile: MutableState<File>,
    isImageCaptured: MutableState<Boolean>
) {
    val capture = imageCaptureUseCase.value
    val executor = context.getExecutor()
    // If takePicture throws, the exception leaves this function before either state is written, so
    // both keep their previous values.
    val file = capture.takePicture(executor)
    capturedImageFile.value = file
    // The flag is set only after the file is stored, so code that reacts to the flag finds the new
    // file already in place.
    isImageCaptured.value = true
}

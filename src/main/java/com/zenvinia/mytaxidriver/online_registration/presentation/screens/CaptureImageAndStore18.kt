/*
 * Uses the ImageCapture held in a state to take one photo, then places the returned file and a
 * true captured flag into the two other states.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.getExecutor
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.takePicture
import java.io.File

private suspend fun captureImageAndStore18(
    context: Context, imageCaptureUseCase: MutableState<ImageCapture?>,
    capturedImageFile: MutableState<File?>, isImageCaptured: MutableState<Boolean?>
) {
    val imageCapture = readImageCaptureUseCase(imageCaptureUseCase = imageCaptureUseCase)
    val executor = context.getExecutor()
    // A throw from this capture leaves both following states untouched.
    val photoFile = imageCapture.takePicture(executor)
    writeCapturedImageFile(capturedImageFile = capturedImageFile, photoFile = photoFile)
    // This runs after the file is stored, so the flag never leads the file.
    writeIsImageCaptured(isImageCaptured = isImageCaptured, value = true)
}

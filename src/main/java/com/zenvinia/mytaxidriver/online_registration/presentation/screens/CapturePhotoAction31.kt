/*
 * Suspends to take one photo using the ImageCapture from caller-owned Compose state, then exposes
 * the returned File and a captured flag through two further state holders.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.getExecutor
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.takePicture
import java.io.File

class CapturePhotoAction31(
    private val context: Context,
    private val imageCaptureUseCase: MutableState<ImageCapture>,
    private val capturedImageFile: MutableState<File>,
    private val isImageCaptured: MutableState<Boolean>
) {
    suspend fun run() {
        val imageCapture = imageCaptureUseCase.value
        val executor = context.getExecutor()
        val imageFile = imageCapture.takePicture(executor)
        // The file goes in before the flag so whatever reacts to the flag reads the new file; an
        // exception from takePicture leaves both unchanged.
        capturedImageFile.value = imageFile
        isImageCaptured.value = true
    }
}

/*
 * Reads the nullable capture use case, throwing IllegalStateException when it is null, and writes
 * the photo file and the captured flag into their Compose states.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.screens

import androidx.camera.core.ImageCapture
import androidx.compose.runtime.MutableState
import java.io.File

/**
 * State access used by the captureImageAndStore variants.
 */
internal fun readImageCaptureUseCase(imageCaptureUseCase: MutableState<ImageCapture?>): ImageCapture =
    checkNotNull(imageCaptureUseCase.value)

internal fun writeCapturedImageFile(capturedImageFile: MutableState<File?>, photoFile: File) {
    capturedImageFile.value = photoFile
}

internal fun writeIsImageCaptured(isImageCaptured: MutableState<Boolean?>, value: Boolean) {
    isImageCaptured.value = value
}

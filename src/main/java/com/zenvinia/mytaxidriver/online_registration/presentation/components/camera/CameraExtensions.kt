/*
 * Extensions for the camera step of online registration: file size in byte-based units, JPEG
 * re-compression into the app cache, a layout modifier that swaps width and height, and suspend
 * wrappers over CameraX callbacks. getCameraProvider suspends until the provider future completes
 * on the main executor. takePicture suspends until a capture has been written to a temporary file,
 * then returns that file, which compressImage can shrink into a new cache file.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.core.content.ContextCompat
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.concurrent.Executor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Suppress("MagicNumber")
val EMPTY_IMAGE_URI: Uri = Uri.parse("file://dev/null")

/**
 * Size in bytes as a Double, or 0.0 for a missing file; each unit below divides the previous one
 * by 1024, so 2,097,152 bytes gives 2048.0 KB and 2.0 MB.
 */
val File.size get() = if (!exists()) 0.0 else length().toDouble()
val File.sizeInKb get() = size / 1024
val File.sizeInMb get() = sizeInKb / 1024
val File.sizeInGb get() = sizeInMb / 1024
val File.sizeInTb get() = sizeInGb / 1024

/**
 * Decodes this file and re-encodes it as JPEG at the given quality (0 to 100) into a new temp file
 * in the app cache. Any exception during decoding or writing returns null instead of throwing, and
 * the source file is left untouched.
 */
fun File.compressImage(@Suppress("MagicNumber") compressQuality: Int = 70): File? {
    return try {
        val realImage = BitmapFactory.decodeFile(absolutePath)
        val f = File.createTempFile("file", ".jpg", MyTaxiDriver.context.cacheDir)
        try {
            val bos: OutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(f), f)
            bos.use { realImage.compress(Bitmap.CompressFormat.JPEG, compressQuality, it) }
        } catch (e: Exception) {
            // Removes the partly written temp file before rethrowing, so a failed write leaves
            // nothing in the cache.
            f.delete()
            throw e
        }
        f
    } catch (e: Exception) {
        null
    }
}

/**
 * Reserves a box with width and height swapped and shifts the content so its centre matches the
 * box centre: for content 100×20 the box is 20×100 and placement is x = -40, y = 40.
 */
fun Modifier.verticalText() = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)

    layout(placeable.height, placeable.width) {
        placeable.place(
            x = -(placeable.width / 2 - placeable.height / 2),
            y = -(placeable.height / 2 - placeable.width / 2)
        )
    }
}

//region Camera
fun Context.getExecutor(): Executor = ContextCompat.getMainExecutor(this)

suspend fun Context.getCameraProvider(): ProcessCameraProvider = suspendCoroutine { continuation ->

    with(ProcessCameraProvider.getInstance(this)) {
        // Resumes on the main thread once the provider future has completed.
        addListener({ continuation.resume(get()) }, getExecutor())
    }
}

suspend fun ImageCapture.takePicture(executor: Executor): File {
    // The temp file is created on the IO dispatcher so file system work stays off the caller's
    // thread; if creation fails, the /dev/null file is used instead.
    val photoFile = withContext(Dispatchers.IO) {
        try {
            File.createTempFile("image", ".jpg")
        } catch (e: Throwable) {
            File("/dev/null")
        }
    }

    return suspendCoroutine { continuation ->
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()

        // The continuation resumes exactly once: with the photo file on success, or by throwing
        // the ImageCaptureException on failure.
        takePicture(outputFileOptions, executor, object : ImageCapture.OnImageSavedCallback {
            override fun onError(ex: ImageCaptureException) {
                continuation.resumeWithException(ex)
            }

            override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                continuation.resume(photoFile)
            }
        })
    }
}
//endregion

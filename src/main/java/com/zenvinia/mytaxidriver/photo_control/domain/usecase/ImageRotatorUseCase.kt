/*
 * Re-orients camera photos from their EXIF orientation tag, either rewriting the file in place as
 * a JPEG or returning the rotated bitmap. Both public methods decode the file, take the angle from
 * getCameraPhotoOrientation and rotate by that angle minus 90 degrees through a Matrix.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File

import kotlin.io.use

class ImageRotatorUseCase {

    operator fun invoke(imageFile: File) {
        // A file that cannot be decoded returns early and stays untouched.
        val bitmap = BitmapFactory.decodeFile(imageFile.path) ?: return
        val rotation = getCameraPhotoOrientation(imageFile)

        val matrix = Matrix().apply {
            // Worked numbers: EXIF 90 gives a 0° turn, 270 gives 180°, and a normal or unreadable
            // tag gives -90°.
            postRotate(rotation.first.toFloat() - 90f)
        }

        val photo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        // Overwrites the source file at full JPEG quality, replacing its original bytes and EXIF
        // data.
        SentryFileOutputStream.Factory.create(imageFile.outputStream(), imageFile)
            .use { stream ->
                photo.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
    }

    fun rotateImageFileToBitmap(imageFile: File): Bitmap? {
        // Returns null instead of throwing when the file cannot be decoded.
        val bitmap = BitmapFactory.decodeFile(imageFile.path) ?: return null
        val rotation = getCameraPhotoOrientation(imageFile)

        val matrix = Matrix().apply {
            postRotate(rotation.first.toFloat() - 90f)
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }


    /**
     * Returns (degrees, raw tag); any read failure leaves both at 0.
     */
    private fun getCameraPhotoOrientation(imageFile: File): Pair<Int, Int> {
        var rotate = 0
        var orientation = 0
        try {
            val exif = ExifInterface(imageFile.absolutePath)
            orientation = exif.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                else -> rotate = 0
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return Pair(rotate, orientation)
    }
}

@file:JvmName("ImageHandlerStateKt")

package com.zenvinia.mytaxidriver.photo_control.domain.model

/**
 * A failed upload counts as not uploaded, just like one that was never attempted.
 */
fun UploadStatus.hasNotUploaded(): Boolean {
    return this == UploadStatus.UPLOAD_ERROR || this == UploadStatus.NOT_UPLOADED_YET
}

fun UploadStatus.isUploadError(): Boolean {
    return this == UploadStatus.UPLOAD_ERROR
}

fun UploadStatus.isUploadSuccess(): Boolean {
    return this == UploadStatus.UPLOAD_SUCCESS
}

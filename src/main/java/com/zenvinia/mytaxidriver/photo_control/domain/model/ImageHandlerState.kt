/*
 * Holds the capture state of one photo as a Serializable value: its label, the captured file, the
 * camera, a loading flag and the upload outcome. Small helpers test that outcome.
 */
@file:JvmName("ImageHandlerStateKt")

package com.zenvinia.mytaxidriver.photo_control.domain.model

import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType

import java.io.File
import java.io.Serializable

data class ImageHandlerState(
    val name: String,
    val imageFile: File? = null,
    val cameraType: CameraType,
    val isLoading: Boolean = false,
    val uploadStatus: UploadStatus = UploadStatus.NOT_UPLOADED_YET,
) : Serializable

/**
 * True for both UPLOAD_ERROR and NOT_UPLOADED_YET, so a failed photo counts as still needing
 * upload, like one never sent.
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

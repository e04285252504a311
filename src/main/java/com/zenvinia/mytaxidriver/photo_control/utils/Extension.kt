/*
 * Emits composable content once per fixed-size slice of a list, decides rotation by excluding five
 * camera types, and tests two models for the exact "face_id" alias.
 */
package com.zenvinia.mytaxidriver.photo_control.utils

import androidx.compose.runtime.Composable
import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.Status
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem

@Composable
fun <T> List<T>.Chunked(
    chunkSize: Int = 2,
    content: @Composable (List<T>) -> Unit
) {
    // Five items with size 2 give three calls with 2, 2 and 1 items, and an empty list gives none.
    chunked(chunkSize).forEach { content(it) }
}

/**
 * Any camera type not excluded here, including newly added ones, returns true.
 */
fun CameraType.isRotationNeeded(): Boolean {
    return this != CameraType.PASSPORT_FRONT && this != CameraType.PASSPORT_BACK
            && this != CameraType.DRIVER_SELFIE_PHOTO && this != CameraType.DEFAULT_BACK
            && this != CameraType.DEFAULT_FRONT
}
/**
 * The match is exact and case-sensitive.
 */
internal fun PhotoControlItem.isFaceId(): Boolean {
    return alias == "face_id"
}
internal fun Status.isFaceId(): Boolean {
    return alias == "face_id"
}

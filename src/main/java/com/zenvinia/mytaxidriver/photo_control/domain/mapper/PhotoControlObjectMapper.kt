/*
 * Turns a server photo-control object into a fresh ImageHandlerState that keeps its name and
 * resolved camera type, with no image file yet. Loading therefore starts false and the upload
 * status starts at NOT_UPLOADED_YET.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.mapper

import com.zenvinia.mytaxidriver.online_registration.presentation.components.camera.CameraType
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlObject
import com.zenvinia.mytaxidriver.photo_control.domain.model.ImageHandlerState

fun PhotoControlObject.toPhotoControlImageHandler(): ImageHandlerState {
    return ImageHandlerState(
        name = name,
        imageFile = null,
        cameraType = CameraType.getCameraTypeFromName(cameraType),
    )
}

/*
 * The three upload outcomes of a photo. Each new ImageHandlerState starts at NOT_UPLOADED_YET.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.model

enum class UploadStatus {
    NOT_UPLOADED_YET,
    UPLOAD_SUCCESS,
    UPLOAD_ERROR,
}

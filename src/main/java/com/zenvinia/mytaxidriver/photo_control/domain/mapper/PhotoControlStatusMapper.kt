/*
 * Turns a server Status into a PhotoControlItem that is always typed PHOTO_CONTROL, deriving its
 * state, comment text id and clickability from the raw status string.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.mapper

import com.zenvinia.mytaxidriver.photo_control.data.remote.response.Status
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlItem
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType

fun Status.toPhotoControlUiItem(): PhotoControlItem {
    // Parsed once and reused for clickEnabled, while commentId maps the raw string on its own. For
    // example, "in_queue" gives CHECKING, the checking text and no click, and "not_found" gives
    // REQUIRED and a click.
    val photoControlStatus = PhotoControlStatus.fromStringStatus(this.status)
    return PhotoControlItem(
        type = PhotoControlType.PHOTO_CONTROL,
        status = photoControlStatus,
        name = this.name,
        commentId = PhotoControlStatus.commentIdFromStatus(this.status),
        comment = this.comment,
        photoControlTypeId = this.photoControlTypeId,
        clickEnabled = PhotoControlStatus.isRequiredOrRejected(photoControlStatus),
        alias = this.alias,
    )
}

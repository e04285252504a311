/*
 * Turns a driver's photo-control status response into home-screen warnings, one for each status
 * that PhotoControlStatus reports as required or rejected, each carrying a deep link to the
 * matching photo-control screen.
 */
package com.zenvinia.mytaxidriver.profile.domain.model

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.main.domain.model.HomeWarningUiModel
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.PhotoControlDriverStatusResponse
import com.zenvinia.mytaxidriver.photo_control.data.remote.response.Status
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlStatus
import com.zenvinia.mytaxidriver.photo_control.domain.model.PhotoControlType
import com.zenvinia.mytaxidriver.photo_control.utils.isFaceId

/**
 * Null or empty statuses give an empty list, and a non-empty list with nothing required or
 * rejected also ends up empty through map.
 */
fun PhotoControlDriverStatusResponse.toHomeWarningUiModel(): List<HomeWarningUiModel> =
    statuses?.filter { status: Status ->
        PhotoControlStatus.isRequiredOrRejected(PhotoControlStatus.fromStringStatus(status.status))
    }.let { history ->
        if (!statuses.isNullOrEmpty() && history != null) {
            history.map { status ->
                val type = if (status.isFaceId()) {
                    PhotoControlType.SELF_IDENTIFICATION
                } else {
                    PhotoControlType.PHOTO_CONTROL
                }
                HomeWarningUiModel(
                    name = status.name,
                    nameResId = R.string.photo_control,
                    commentResId = PhotoControlStatus.commentIdFromStatus(status.status),
                    comment = status.comment,
                    deepLinkUri = "driverapp://photoControlFragment?id=${status.photoControlTypeId}&type=${type.screenName}",
                    type = type
                )
            }
        } else {
            listOf()
        }
    }

/*
 * One photo-control entry for display. Its defaults describe an approved, clickable item, and the
 * status mapper overrides every field with values derived from the server.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.model

import com.zenvinia.mytaxidriver.R

data class PhotoControlItem(
    val type: PhotoControlType,
    val status: PhotoControlStatus,
    val name: String,
    val commentId: Int = R.string.photo_control_approved,
    val comment: String = "",
    val photoControlTypeId: Int = 0,
    val clickEnabled: Boolean = true,
    val alias: String = "",
)

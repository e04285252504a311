/*
 * Kinds of photo-control flow, each paired with a fixed screenName string.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.model

enum class PhotoControlType(val screenName: String) {
    SELF_IDENTIFICATION("selfieControl"),
    PHOTO_CONTROL("photoControl"),
    HAS_DAMAGE("hasDamage"),
    DAMAGED_PHOTO("damagedPhoto"),
}

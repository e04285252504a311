/*
 * Names four combined photo-control states for a driver profile.
 */
package com.zenvinia.mytaxidriver.profile.domain.model

enum class PhotoControlProfileStatus {
    ALL_IN_CHECKING,
    ALL_PASSED,
    ANY_NOT_FOUND_OR_REJECTED,
    DEFAULT
}

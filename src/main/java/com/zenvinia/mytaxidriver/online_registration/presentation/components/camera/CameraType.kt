/*
 * Lists each registration photo slot and its string key, and maps a key back to its slot. Unknown
 * keys fall back to DEFAULT_BACK. Being Serializable, a value can be carried as a Serializable
 * extra.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.camera

import java.io.Serializable

enum class CameraType(val cameraType: String) : Serializable {
    PASSPORT_FRONT("passport_front"),
    PASSPORT_BACK("passport_back"),
    LICENCE_FRONT("license_front"),
    LICENCE_BACK("license_back"),
    TECH_PASSPORT_FRONT("tech_passport_front"),
    TECH_PASSPORT_BACK("tech_passport_back"),
    CAR_OUTER_FRONT("car_outer_front"),
    CAR_OUTER_BACK("car_outer_back"),
    CAR_OUTER_RIGHT("car_outer_right"),
    CAR_OUTER_LEFT("car_outer_left"),
    CAR_INNER_LUGGAGE("car_inner_luggage"),
    CAR_INNER_FRONT_SEAT("car_inner_front_seat"),
    CAR_INNER_BACK_SEAT("car_inner_back_seat"),
    FACE_ID_CAMERA("face_id_camera"),
    DRIVER_SELFIE_PHOTO("driver_selfie_photo"),
    DEFAULT_FRONT("default_front"),
    DEFAULT_BACK("default_back");

    companion object {
        /**
         * Linear search over all entries by key; for example "car_outer_left" gives
         * CAR_OUTER_LEFT, and an empty or unknown key gives DEFAULT_BACK.
         */
        fun getCameraTypeFromName(cameraTypeName: String): CameraType {
            return CameraType.entries.find {
                it.cameraType == cameraTypeName
            } ?: DEFAULT_BACK
        }
    }
}

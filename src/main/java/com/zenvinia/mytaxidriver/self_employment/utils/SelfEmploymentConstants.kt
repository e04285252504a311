/*
 * Constants for self-employment code: error keys, two hourly intervals, a face image size and an
 * identifier length.
 */
package com.zenvinia.mytaxidriver.self_employment.utils

object SelfEmploymentConstants {
    const val SOLIQ_ERROR = "soliq_error"
    const val BAD_REQUEST = "bad_request"

    /**
     * Evaluates to the Int 3,600,000, which is one hour if counted in milliseconds.
     */
    const val UPGRADE_INTERVAL = 1 * 60 * 60 * 1000
    const val CHECK_SELF_EMPLOYMENT_INTERVAL = 1 * 60 * 60 * 1000

    const val FACE_IMAGE_WIDTH = 480
    const val FACE_IMAGE_HEIGHT = 720

    const val PINFL_LENGTH = 14
}

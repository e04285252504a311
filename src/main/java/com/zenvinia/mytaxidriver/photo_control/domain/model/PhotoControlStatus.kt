/*
 * Maps raw server status strings onto four review states and their comment string resources,
 * ignoring case. It also marks which states should be clickable.
 */
package com.zenvinia.mytaxidriver.photo_control.domain.model

import com.zenvinia.mytaxidriver.R

enum class PhotoControlStatus {
    APPROVED,
    REQUIRED,
    CHECKING,
    REJECTED
    ;

    companion object {
        fun fromStringStatus(status: String): PhotoControlStatus {
            // Lowercased first, so "APPROVED" matches too. "in_queue" folds into CHECKING, and any
            // unknown value, empty included, falls back to REQUIRED.
            return when (status.lowercase()) {
                "approved" -> APPROVED
                "not_found" -> REQUIRED
                "rejected" -> REJECTED
                "checking", "in_queue" -> CHECKING
                else -> REQUIRED
            }
        }

        fun commentIdFromStatus(status: String?): Int {
            // Takes null, which gets the checking text like any other unmatched value, including
            // "checking" and "in_queue".
            return when (status?.lowercase()) {
                "approved" -> R.string.photo_control_approved
                "rejected" -> R.string.photo_control_rejected
                "not_found" -> R.string.photo_control_required
                else -> R.string.photo_control_checking
            }
        }

        /**
         * The mapper uses this for clickEnabled, so only REQUIRED and REJECTED items accept
         * clicks.
         */
        fun isRequiredOrRejected(status: PhotoControlStatus): Boolean {
            return status == REQUIRED || status == REJECTED
        }
    }
}

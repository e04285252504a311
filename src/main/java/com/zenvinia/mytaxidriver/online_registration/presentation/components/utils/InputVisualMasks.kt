/*
 * Space-grouped mask patterns for document number fields; the driving license and passport masks
 * are identical.
 */
package com.zenvinia.mytaxidriver.online_registration.presentation.components.utils

object InputVisualMasks {
    const val NUMBER_DRIVER_LICENSE = "## ############"
    const val MASK_DRIVING_LICENSE = "## #######"
    const val MASK_PASSPORT = "## #######"
    const val MASK_TECH_PASSPORT = "### #######"
}

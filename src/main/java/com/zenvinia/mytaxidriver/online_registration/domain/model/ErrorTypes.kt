/*
 * Gathers string constants naming error kinds, such as a wrong SMS code, a blocked or unregistered
 * driver, or a money transfer limit.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

object ErrorTypes {
    const val PERMISSION_DENIED = "permission_denied"
    const val DRIVER_NOT_REGISTERED = "driver_not_registered"
    const val SMS_CODE_INCORRECT = "sms_code_incorrect"
    const val NOT_FOUND = "not_found"
    const val TRANSFER_MONEY_LIMIT = "transfer_money_limit"
    const val DRIVER_NOT_FOUND = "driver_not_found"
    const val DRIVER_IS_BLOCKED = "driver_is_blocked"
}

package com.zenvinia.mytaxidriver.core.util.enums

/**
 * Error types the server sends in error.type.
 */
enum class ServerErrorTypes(val type: String) {
    DRIVER_BLOCKED("driver_is_blocked"),
    DRIVER_NOT_ON_MAP("driver_not_on_map"),
    SMS_SERVICE_UNAVAILABLE("sms_service_unavailable")
}

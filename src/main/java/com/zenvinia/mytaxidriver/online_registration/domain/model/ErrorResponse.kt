/*
 * Wraps a single Error under the error key; it is null when no error is given.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

data class ErrorResponse(
    val error: Error? = null
)

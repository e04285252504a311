/*
 * Pairs an error type string with its message; either may be null.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

data class Error(
    val type: String? = null,
    val message: String? = null
)

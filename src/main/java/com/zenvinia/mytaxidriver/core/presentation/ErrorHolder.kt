package com.zenvinia.mytaxidriver.core.presentation

/**
 * An error to show: a server text, a string resource or an error text, whichever is set.
 */
data class ErrorHolder(
    val message: String? = null,
    val messageRes: Int? = null,
    val error: String? = null
)

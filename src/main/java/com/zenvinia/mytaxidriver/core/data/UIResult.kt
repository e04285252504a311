/*
 * Bundles an optional loading flag, message, message resource and error; each one defaults to
 * null.
 */
package com.zenvinia.mytaxidriver.core.data

data class UIResult(
    val isLoading: Boolean? = null,
    val message: String? = null,
    val messageRes: Int? = null,
    val error: String? = null
)

/*
 * Holds a status reply; both fields are optional and default to null.
 */
package com.zenvinia.mytaxidriver.diagnostics.domain.model

data class DiagnosticResponse(
    val type: String? = null,
    val message: String? = null
)

package com.zenvinia.mytaxidriver.main.domain.model

/**
 * Only the resource ids and type are required. The text fields default to empty strings.
 */
data class HomeWarningUiModel(
    val name: String = "",
    val nameResId: Int,
    val commentResId: Int,
    val comment: String = "",
    val deepLinkUri: String = "",
    val type: Any
)

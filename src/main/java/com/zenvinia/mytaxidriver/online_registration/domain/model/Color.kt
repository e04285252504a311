/*
 * One car color with names in three languages and a hex code; every field defaults to null.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class Color(
    val id: Int? = null,
    val name_en: String? = null,
    val name_ru: String? = null,
    val name_uz: String? = null,
    val hex_code: String? = null
) : Serializable

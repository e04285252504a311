/*
 * Serializable list of colors, with count held as a separate field.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class CarColors(
    val count: Long,
    val colors: List<Color>
): Serializable

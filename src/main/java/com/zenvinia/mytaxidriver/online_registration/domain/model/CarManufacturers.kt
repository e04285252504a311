/*
 * List of manufacturers plus a count, typed Int here rather than Long.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class CarManufacturers(
    val count: Int,
    val manufacturers: List<Manufacturer>
): Serializable

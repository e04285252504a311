/*
 * Wraps one nullable manufacturer name in a Serializable holder.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class Manufacturer(val manufacturer: String? = null): Serializable

/*
 * Region id and name, both non-null, as getRegions returns them.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class Region(
    val id: Long,
    val name: String
) : Serializable

/*
 * Domain value holding a support phone number as text.
 */
package com.zenvinia.mytaxidriver.support.domain.model

data class Phone(
    val supportPhone: String
)

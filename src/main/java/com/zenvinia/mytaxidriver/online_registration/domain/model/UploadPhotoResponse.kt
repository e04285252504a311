/*
 * Name and link returned by uploadPhoto, both nullable and Serializable.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import java.io.Serializable

data class UploadPhotoResponse(
    val name: String? = null,
    val link: String? = null
) : Serializable

/*
 * Id and name pair, parcelable, both nullable and defaulting to null.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Model(
    val id: Long? = null,
    val name: String? = null
) : Parcelable

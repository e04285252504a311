/*
 * Parcelable license record; @Parcelize generates the parcel writing and CREATOR from the
 * constructor properties, all nullable with null defaults.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class License(
    val end_date: String? = null,
    val is_active: Boolean? = null,
    val licence_number: Long? = null,
    val license_price: Long? = null,
    val start_date: String? = null,
    val territory: String? = null
) : Parcelable

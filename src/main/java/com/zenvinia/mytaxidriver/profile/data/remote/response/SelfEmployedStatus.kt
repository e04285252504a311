/*
 * Parcelize generates the Parcelable code, so this self-employment status can travel in an Intent
 * or Bundle.
 */
package com.zenvinia.mytaxidriver.profile.data.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelfEmployedStatus(
    val is_active: Boolean? = null,
    val reg_date: String? = null
) : Parcelable

/*
 * Gson model of the force_update and url JSON fields, both null when absent, made Parcelable
 * through Parcelize.
 */
package com.zenvinia.mytaxidriver.force_update.data.remote.response

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateResponse(
    @SerializedName("force_update")
    @Expose
    var forceUpdate: Boolean? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null
) : Parcelable

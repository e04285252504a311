/*
 * Holds a client rating for Gson to write as JSON.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.clientRating

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * rateTopic may be null, and comment goes out under the comments key.
 */
data class ClientRatingRequest(
    @SerializedName("rate")
    @Expose
    val rate: Int,
    @SerializedName("rate_topic")
    @Expose
    val rateTopic: Int?,
    @SerializedName("comments")
    @Expose
    val comment: String
)

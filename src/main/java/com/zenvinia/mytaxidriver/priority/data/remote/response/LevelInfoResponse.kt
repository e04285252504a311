/*
 * Gson model pairing a level's name with its list of LevelInfoFactor entries.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

data class LevelInfoResponse(
    @SerializedName("name") val name: String,
    @SerializedName("factors") val factors: List<LevelInfoFactor>
)

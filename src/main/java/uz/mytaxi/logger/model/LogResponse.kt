/*
 * Gson model of the upload reply, holding data and status strings.
 */
package uz.mytaxi.logger.model

import com.google.gson.annotations.SerializedName

data class LogResponse(
    @SerializedName("data")
    val data: String,
    @SerializedName("status")
    val status: String
)

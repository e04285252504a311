/*
 * Holds an id, a status and a comment decoded from JSON, each null when its key is absent.
 */
package com.zenvinia.mytaxidriver.online_registration.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DriverStatusResponse(
  @SerializedName("id")
  val id: Int? = null,
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("comment")
  val comment: String? = null
): Serializable

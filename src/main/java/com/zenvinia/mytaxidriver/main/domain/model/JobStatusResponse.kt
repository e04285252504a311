package com.zenvinia.mytaxidriver.main.domain.model

import com.google.gson.annotations.SerializedName

/**
 * A reply without server_time leaves serverTime null.
 */
data class JobStatusResponse(
    @SerializedName("server_time")
    val serverTime: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("is_self_employed")
    val isSelfEmployed: Boolean,
    @SerializedName("message_uz")
    val selfEmploymentMessageUz: String? = null,
    @SerializedName("message_ru")
    val selfEmploymentMessageRu: String? = null,
)

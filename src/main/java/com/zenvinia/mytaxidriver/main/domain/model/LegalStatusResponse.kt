/*
 * Legal status reply from the server: legal flag, commission, self-employment, license and block
 * details.
 */
package com.zenvinia.mytaxidriver.main.domain.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key commission fills driverPercentage; every field defaults to null, so missing keys
 * stay null.
 */
data class LegalStatusResponse(
    @SerializedName("legal_status")
    val legalStatus: Boolean? = null,
    @SerializedName("commission")
    val driverPercentage: Double? = null,
    @SerializedName("self_employment")
    val selfEmployment: SelfEmployment? = null,
    @SerializedName("license")
    val license: License? = null,
    @SerializedName("block_status")
    val blockStatus: BlockStatus? = null,
) : Serializable

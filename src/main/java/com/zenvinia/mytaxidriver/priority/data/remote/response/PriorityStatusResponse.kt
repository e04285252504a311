/*
 * Gson model of the priority status JSON, mapping snake_case keys such as overall_priority onto
 * Kotlin properties.
 */
package com.zenvinia.mytaxidriver.priority.data.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Both lists hold OwnPriorities items.
 */
data class PriorityStatusResponse(
    @SerializedName("overall_priority")
    val overallPriority: Int,
    @SerializedName("max_priority")
    val maxPriority: Int,
    @SerializedName("owned_priorities")
    val ownedPriorities: List<OwnPriorities>,
    @SerializedName("ownable_priorities")
    val ownablePriorities: List<OwnPriorities>
)

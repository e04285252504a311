/*
 * Four route addresses read from the JSON keys b through e; Gson's reflection can still leave a
 * declared non-null point null when its key is absent.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.newOrder

import com.google.gson.annotations.SerializedName
import com.zenvinia.mytaxidriver.old.api.json.Address

data class RoutePoints(
    @SerializedName("b")
    val bPoint: Address,
    @SerializedName("c")
    val cPoint: Address,
    @SerializedName("d")
    val dPoint: Address,
    @SerializedName("e")
    val ePoint: Address
)

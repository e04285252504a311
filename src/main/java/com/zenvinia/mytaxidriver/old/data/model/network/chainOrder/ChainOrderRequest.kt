/*
 * Request body carrying a single integer, serialized under the key status.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.chainOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChainOrderRequest (
	@SerializedName("status")
	@Expose
    val status: Int
)

/*
 * Reply holding one result string that may be null, so callers must check it before use.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.chainOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChainOrderResponse (
	@SerializedName("result")
	@Expose
    val result: String?
)

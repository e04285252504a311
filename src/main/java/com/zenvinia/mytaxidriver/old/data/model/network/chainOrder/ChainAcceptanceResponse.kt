/*
 * Gson reply whose can_accept_chain integer is read into result; Expose marks it for Gson set to
 * require that annotation.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.chainOrder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChainAcceptanceResponse(
	@SerializedName("can_accept_chain")
	@Expose
    val result: Int,
)

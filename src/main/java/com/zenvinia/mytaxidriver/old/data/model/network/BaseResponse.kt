/*
 * Maps a generic reply whose status, data, error and code may each be absent and then stay null.
 */
package com.zenvinia.mytaxidriver.old.data.model.network

import com.google.gson.annotations.Expose

data class BaseResponse(
    @Expose
    val status: Int? = null,

    @Expose
    val data: String? = null,

    @Expose
    val error: String? = null,

    @Expose
    val code: Int? = null
)

/*
 * Holds an error's type and message; with serialize set to false, code is read but left out when
 * written.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.errorCodes

import com.google.gson.annotations.Expose

class Error(
    @Expose val type: String,
    @Expose val message: String,
    @Expose(serialize = false) var code: Int
)

/*
 * Holds the same text under three keys, named en, ru and uz.
 */
package com.zenvinia.mytaxidriver.old.data.model.network.errorCodes

import com.google.gson.annotations.Expose

data class ErrorCode(
    @Expose val en: String,
    @Expose val ru: String,
    @Expose val uz: String
)

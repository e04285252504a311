package com.zenvinia.mytaxidriver.old.data.model.network.errorCodes

import com.google.gson.annotations.Expose

/**
 * Error body of a failed request: {"error": {"type", "message", "code"}}.
 */
data class ServerError(
    @Expose val error: Error
)

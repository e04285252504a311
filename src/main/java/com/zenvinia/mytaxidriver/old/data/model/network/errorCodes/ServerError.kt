package com.zenvinia.mytaxidriver.old.data.model.network.errorCodes

import com.google.gson.annotations.Expose

/**
 * Body of a failed request: {"error": {"type": ..., "message": ...}}.
 */
class ServerError(
    @Expose val error: Error
)

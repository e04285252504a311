package com.zenvinia.mytaxidriver.wallet.util

import com.zenvinia.mytaxidriver.old.addCard.api.Constants

object PaymeConstants {
    /**
     * Payme's card API (JSON-RPC); HOST_MODE picks the test or the production host, as for the
     * X-Auth header.
     */
    val baseUrl: String
        get() = Constants.Urls.Paycom.url
}

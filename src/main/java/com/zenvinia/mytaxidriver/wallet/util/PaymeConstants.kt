package com.zenvinia.mytaxidriver.wallet.util

import com.zenvinia.mytaxidriver.old.addCard.api.Constants
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel

object PaymeConstants {
    /**
     * Payme's card API (JSON-RPC); HOST_MODE picks the test or the production host, as for the
     * X-Auth header, unless the PAYME_BASE_URL setting names another.
     */
    val baseUrl: String
        get() = CommonPrefModel.PAYME_BASE_URL.ifEmpty { Constants.Urls.Paycom.url }
}

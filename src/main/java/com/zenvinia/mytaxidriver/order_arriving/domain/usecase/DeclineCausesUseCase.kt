/*
 * Loads the decline-cause messages from a JSON string resource each time the use case is invoked.
 */
package com.zenvinia.mytaxidriver.order_arriving.domain.usecase

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.api.json.DeclineCauseMessages
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

import javax.inject.Inject

/**
 * Has no injected dependencies and reaches the context through MyTaxiDriver.context.
 */
class DeclineCausesUseCase @Inject constructor() {

    /**
     * Parses on every call without caching, and the cast throws if getFromJson returns null or
     * another type.
     */
    operator fun invoke(): DeclineCauseMessages {
        return Json.getFromJson(
            MyTaxiDriver.context.getString(R.string.decline_messages),
            DeclineCauseMessages::class.java
        ) as DeclineCauseMessages
    }
}

/*
 * Loads decline-cause messages from a JSON string resource and parses them into
 * DeclineCauseMessages.
 */
package com.zenvinia.mytaxidriver.order.domain.usecase

import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.api.json.DeclineCauseMessages
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver

class DeclineMessagesUseCase {

    suspend operator fun invoke(): DeclineCauseMessages {
        val messagesId = R.string.decline_messages
        // Reads through the global application context, so no dependencies are injected. The cast
        // below throws if parsing returns null or another type.
        val messages = MyTaxiDriver.context.getString(messagesId)
        return Json.getFromJson(messages, DeclineCauseMessages::class.java) as DeclineCauseMessages
    }
}

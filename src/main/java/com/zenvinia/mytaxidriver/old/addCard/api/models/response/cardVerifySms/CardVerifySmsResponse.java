/*
 * Holds the reply to the SMS-code step of adding a card: an error object, and a result that wraps
 * the confirmed card.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerifySms;

import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate.Card;
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.Error;

public class CardVerifySmsResponse {

    @SerializedName("error")
    Error error;

    public Error getError() {
        return error;
    }

    public Result getResult() {
        return result;
    }

    @SerializedName("result")
    Result result;

    public class Result {
        @SerializedName("card")
        Card card;

        /**
         * Builds a result around a card that is already at hand, outside of JSON parsing.
         */
        public Result(Card card) {
            this.card = card;
        }

        public Card getCard() {
            return card;
        }
    }
}

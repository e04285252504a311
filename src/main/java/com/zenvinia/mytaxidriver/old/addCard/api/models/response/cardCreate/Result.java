/*
 * Wraps the card found under the key card in the result section of a card-create reply.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardCreate;

import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate.Card;

public class Result {
    @SerializedName("card")
    Card card;

    public Card getCard() {
        return card;
    }

}

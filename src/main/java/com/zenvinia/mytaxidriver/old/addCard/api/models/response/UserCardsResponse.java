/*
 * Response model that adds a UserCard, read from the JSON key card, to whatever JsonResult already
 * carries; getCard returns it.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.addCard.api.models.UserCard;
import com.zenvinia.mytaxidriver.old.api.json.JsonResult;

public class UserCardsResponse extends JsonResult {

    public UserCard getCard() {
        return card;
    }

    @SerializedName("card")
    @Expose
    private UserCard card;
}

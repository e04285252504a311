/*
 * Card data sent inside the cards.create request. @SerializedName sets each JSON key, so the field
 * current travels as recurrent.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate;

import com.google.gson.annotations.SerializedName;

public class Card {
    @SerializedName("recurrent")
    boolean current;

    @SerializedName("token")
    String token;

    @SerializedName("verify")
    boolean verify;

    @SerializedName("number")
    String number;

    @SerializedName("expire")
    String expire;

    /**
     * Only number and expire are set here; token, verify and current keep the defaults null, false
     * and false.
     */
    public Card(String number, String expire) {
        this.number = number;
        this.expire = expire;
    }

    public String getToken() {
        return token;
    }

    public boolean isCurrent() {
        return current;
    }

    public boolean isVerify() {
        return verify;
    }
}

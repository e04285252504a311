/*
 * Body for cards.verify: the fixed method name plus a Params object holding the token and the code
 * passed to the constructor.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerifySms;

import com.google.gson.annotations.SerializedName;

public class CardSmsVerifyRequest {

    @SerializedName("method")
    String method = "cards.verify";

    @SerializedName("params")
    Params params;

    public CardSmsVerifyRequest(String token, String code) {
        this.params = new Params(token, code);
    }
}

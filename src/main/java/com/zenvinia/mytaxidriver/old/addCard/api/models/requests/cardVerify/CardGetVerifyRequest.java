/*
 * Body for cards.get_verify_code. The Token object is written under the key params, so the body
 * holds method plus params carrying the token.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerify;

import com.google.gson.annotations.SerializedName;

public class CardGetVerifyRequest {
    public CardGetVerifyRequest(String token) {
        this.token = new Token(token);
    }

    String method = "cards.get_verify_code";

    @SerializedName("params")
    Token token;
}

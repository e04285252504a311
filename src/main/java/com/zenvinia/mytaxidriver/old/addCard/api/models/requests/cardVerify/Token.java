/*
 * Single-field params object carrying the card token for the verify-code request.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerify;

public class Token {
    String token;

    public Token(String token) {
        this.token = token;
    }
}

/*
 * Pairs the fixed method cards.create with Params that wrap a Card made from number and expire.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate;

public class CardsCreateRequest {

    String method = "cards.create";
    Params params;

    public CardsCreateRequest(String number, String expire) {
        Card card = new Card(number, expire);
        params = new Params(card);
    }
}

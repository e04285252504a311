/*
 * Wraps the Card for cards.create, with the save flag initialised to true.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardCreate;

public class Params {
    public Params(Card card) {
        this.card = card;
    }

    boolean save = true;
    Card card;
}

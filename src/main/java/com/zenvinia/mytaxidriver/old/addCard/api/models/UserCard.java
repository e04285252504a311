/*
 * Gson fills the id, number, card_status and exists keys into fields that only have getters, while
 * a separate selected flag is kept on the object for the screen to set and read.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The driver's linked card as the server reports it.
 */
public class UserCard {
    @SerializedName("id")
    @Expose
    private int id;

    /**
     * Gson skips transient fields, so this starts false on every parsed card and changes only
     * through setSelected.
     */
    private transient boolean selected;

    @SerializedName("number")
    @Expose
    private String number;

    @SerializedName("card_status")
    @Expose
    private String cardStatus;

    @SerializedName("exists")
    @Expose
    private boolean exist;

    public String getNumber() {
        return number;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public boolean isExist() {
        return exist;
    }

    public int getId() {
        return id;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

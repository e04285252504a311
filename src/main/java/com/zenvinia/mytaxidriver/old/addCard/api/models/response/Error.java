package com.zenvinia.mytaxidriver.old.addCard.api.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Paycom error: its code and, for field errors, the field name ("number" or "expire").
 */
public class Error {
    @SerializedName("code")
    private Integer code;

    @SerializedName("data")
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}

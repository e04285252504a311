/*
 * Token and code for cards.verify, keyed by the same names; @Expose counts only when Gson excludes
 * fields that lack it.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.requests.cardVerifySms;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Params {
    public Params(String token, String code) {
        this.token = token;
        this.code = code;
    }

    @SerializedName("token")
    @Expose
    String token;

    @SerializedName("code")
    @Expose
    String code;
}

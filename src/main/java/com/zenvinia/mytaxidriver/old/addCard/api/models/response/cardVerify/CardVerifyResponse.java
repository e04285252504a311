/*
 * Carries the result section of a card-verify reply, with a phone number, a sent flag and a wait
 * value; each stays null when its key is absent.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerify;

import com.google.gson.annotations.SerializedName;

public class CardVerifyResponse {

    @SerializedName("result")
    private Result result;

    public Result getResult() {
        return result;
    }

    public class Result {

        @SerializedName("sent")
        Boolean sent;

        public Boolean getSent() {
            return sent;
        }

        @SerializedName("phone")
        String phone;
        public String getPhone() {
            return phone;
        }
        @SerializedName("wait")
        Integer wait;
        /**
         * Returned as Integer, so callers must check for null before unboxing.
         */
        public Integer getWait() {
            return wait;
        }
    }
}

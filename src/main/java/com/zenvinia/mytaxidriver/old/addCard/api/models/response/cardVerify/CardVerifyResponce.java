/*
 * Maps the result section of a card-verify reply: the phone the code went to, a sent flag and a
 * wait value, all held as wrapper types.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardVerify;

import com.google.gson.annotations.SerializedName;

public class CardVerifyResponce {

    public Result getResult() {
        return result;
    }

    @SerializedName("result")
    Result result ;

    public class Result{
        @SerializedName("phone")
        String phone ;
        @SerializedName("sent")
        Boolean sent ;
        @SerializedName("wait")
        Integer wait ;

        /**
         * A missing sent key leaves this null rather than false, so unboxing it directly would
         * throw.
         */
        public Boolean getSent() {
            return sent;
        }

        public String getPhone() {
            return phone;
        }

        public Integer getWait() {
            return wait;
        }
    }

}

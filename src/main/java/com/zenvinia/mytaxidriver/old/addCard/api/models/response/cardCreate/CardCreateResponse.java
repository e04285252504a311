/*
 * Holds a card-create reply: an error object from the key error, and a result that carries the
 * created card from the key result.
 */
package com.zenvinia.mytaxidriver.old.addCard.api.models.response.cardCreate;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.addCard.api.models.response.Error;

public class CardCreateResponse {

  @SerializedName("error")
  @Expose
  Error error;

  @SerializedName("result")
  @Expose
  Result result;

  public Result getResult() {
    return result;
  }

  public Error getError() {
    return error;
  }


}

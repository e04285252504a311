/*
 * Adds to the result envelope the message type of an information push, read from mess_type.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InformationPushResult extends JsonResult {

  @Expose
  @SerializedName("mess_type")
  private String type;

  public String getType() {
    return type;
  }
}

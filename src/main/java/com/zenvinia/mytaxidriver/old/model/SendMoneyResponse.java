/*
 * Response model that exposes only the transfer_id string, read through getTransferId.
 */
package com.zenvinia.mytaxidriver.old.model;

import com.google.gson.annotations.Expose;
import com.zenvinia.mytaxidriver.old.api.json.JsonResult;

public class SendMoneyResponse extends JsonResult {
  @Expose private String transfer_id;

  public String getTransferId() {
    return transfer_id;
  }
}

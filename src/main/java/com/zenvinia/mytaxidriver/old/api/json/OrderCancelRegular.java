/*
 * Result envelope for a cancelled order that adds the order id; the id is a Long, so it stays null
 * when absent.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderCancelRegular extends JsonResult {

  @Expose
  @SerializedName("order_id")
  private Long orderId;


  public OrderCancelRegular() {
  }

  public Long getOrderId() {
    return orderId;
  }

}

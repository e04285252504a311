/*
 * Extends the common result envelope with the driver's active order, read from active_order, and
 * exposes its id and status.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActiveOrderResult extends JsonResult {

  @SerializedName("active_order")
  @Expose
  private ActiveOrder activeOrder;

  public ActiveOrder getActiveOrder() {
    return activeOrder;
  }

  public class ActiveOrder {

    /**
     * A primitive, so an absent id reads as 0, not null.
     */
    @Expose
    private long id;
    /**
     * Order status as read from the JSON.
     */
    @Expose
    private int status = 1;

    public long getId() {
      return id;
    }

    public int getStatus() {
      return status;
    }
  }
}

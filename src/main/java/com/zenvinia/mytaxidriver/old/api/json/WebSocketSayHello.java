/*
 * Builds a hello message holding a fixed m value of driver_v2, the imei, a hash written under the
 * key hesh, and an order id.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebSocketSayHello {

  @Expose
  private final String m = "driver_v2";

  @Expose
  private final String imei;
  @Expose
  @SerializedName("hesh")
  private final String hash;

  @Expose
  @SerializedName("order_id")
  private final Long id;

  public WebSocketSayHello(String imei, Long id, String hash) {
    this.imei = imei;
    this.hash = hash;
    this.id = id;
  }

}

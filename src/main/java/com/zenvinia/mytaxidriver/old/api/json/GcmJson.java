/*
 * Describes an order offer that arrives as a push payload: order id, start time, distance, the
 * from and to addresses, an orientir text, a description and an alert color. The static
 * getFromJson turns a raw payload string into this type through the shared Json parser.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GcmJson extends Json {

  @Expose
  @SerializedName("order_id")
  private Long orderId;

  @Expose
  @SerializedName("start_time")
  private String startTime;

  @Expose
  private long distance;

  @Expose
  private Address from;

  @Expose
  private String orientir;

  @Expose
  private String description;

  @Expose
  private Address to;

  @Expose
  @SerializedName("alert_color")
  private String alertColor;

  /**
   * Casts the Object from Json.getFromJson back to GcmJson; the cast holds because GcmJson.class
   * is the target type passed in.
   */
  public static GcmJson getFromJson(String s) {
    return (GcmJson) getFromJson(s, GcmJson.class);
  }

  public String getAlertColor() {
    return alertColor;
  }

  public Address getFromAddress() {
    return from;
  }

  public String getOrientir() {
    return orientir;
  }

  public Address getToAddress() {
    return to;
  }

  public long getDistance() {
    return distance;
  }

  public String getStartTime() {
    return startTime;
  }

  public Long getOrderId() {
    return orderId;
  }

  public String getDescription() {
    return description;
  }
}

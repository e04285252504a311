/*
 * Result envelope for a monthly report: a success flag, the month, the driver id and a list of
 * daily OrderReport rows.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderReportResult extends JsonResult {
  @Expose
  private boolean success;

  @Expose
  @SerializedName("month")
  private String month;

  @Expose
  @SerializedName("driver_id")
  private String driverId;

  /**
   * Null when the orders key is missing, so check before iterating.
   */
  @Expose
  @SerializedName("orders")
  private List<OrderReport> reports;

  public boolean isSuccess() {
    return success;
  }

  public String getDriverId() {
    return driverId;
  }

  public String getMonth() {
    return month;
  }

  public List<OrderReport> getReports() {
    return reports;
  }
}

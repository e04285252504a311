/*
 * Result envelope for a weekly report: a success flag, total driving time, a per-date amount list,
 * and totals for cost and finished orders. The totals arrive as strings and are returned unparsed.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderWeeklyReportResult extends JsonResult {

  @Expose
  private boolean success;

  @Expose
  @SerializedName("total_driving_time")
  private long totalDrivingTime;

  @Expose
  @SerializedName("week_range_amount")
  private List<WeekRangeAmount> weekRangeAmount;

  @Expose
  @SerializedName("total_cost_sum")
  private String totalCostSum;

  @Expose
  @SerializedName("finished_orders_count")
  private String finishedOrdersCount;

  public long getTotalDrivingTime() {
    return totalDrivingTime;
  }

  public List<WeekRangeAmount> getWeekRangeAmount() {
    return weekRangeAmount;
  }

  public String getTotalCostSum() {
    return totalCostSum;
  }

  public String getFinishedOrdersCount() {
    return finishedOrdersCount;
  }


  /**
   * One date and sum pair from the week_range_amount list, both kept as strings; it is
   * Serializable like the enclosing result.
   */
  public class WeekRangeAmount implements Serializable {
    @Expose
    String date;
    @Expose
    String sum;

    public String getDate() {
      return date;
    }

    public String getSum() {
      return sum;
    }
  }
}

/*
 * One day's row in a monthly report: the day, plus ride counts and sums split into cash, corporate
 * and total. Each count and sum is a primitive int, so a missing key reads as 0, and the setters
 * let code fill or adjust a row outside parsing.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderReport extends Json {

  /**
   * Keeps the day_of_month value as a string, exactly as received, not as a parsed date.
   */
  @Expose
  @SerializedName("day_of_month")
  private String date;

  @Expose
  @SerializedName("cash_rides")
  private int cashRides;

  @Expose
  @SerializedName("cash_sum")
  private int cashSum;

  @Expose
  @SerializedName("corp_rides")
  private int corpRides;

  @Expose
  @SerializedName("corp_sum")
  private int corpSum;

  /**
   * The totals come from their own keys; nothing here adds the cash and corp values together.
   */
  @Expose
  @SerializedName("total_rides")
  private int totalRides;

  @Expose
  @SerializedName("total_sum")
  private int totalSum;

  public String getDate() {
    return date;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public int getCashRides() {
    return cashRides;
  }

  public void setCashRides(int cashRides) {
    this.cashRides = cashRides;
  }

  public int getCorpRides() {
    return corpRides;
  }

  public void setCorpRides(int corpRides) {
    this.corpRides = corpRides;
  }

  public int getTotalRides() {
    return totalRides;
  }

  public void setTotalRides(int totalRides) {
    this.totalRides = totalRides;
  }

  public int getCashSum() {
    return cashSum;
  }

  public void setCashSum(int cashSum) {
    this.cashSum = cashSum;
  }

  public int getCorpSum() {
    return corpSum;
  }

  public void setCorpSum(int corpSum) {
    this.corpSum = corpSum;
  }

  public int getTotalSum() {
    return totalSum;
  }

  public void setTotalSum(int totalSum) {
    this.totalSum = totalSum;
  }
}

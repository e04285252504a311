/*
 * Result envelope for a new order offer: the order itself, its message type, the wave number and a
 * waiting time.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zenvinia.mytaxidriver.old.model.OrderWithAlertColorAndOrientir;

public class OrderNewResult extends JsonResult {

  @Expose
  @SerializedName("order_wave_number")
  private int orderWaveNumber;
  /**
   * Read from order_waiting_time but exposed as getCountDownTimeOut; a missing key leaves it 0.
   */
  @Expose
  @SerializedName("order_waiting_time")
  private int countDownTimeOut;
  @Expose
  @SerializedName("mess_type")
  private String type;
  @Expose
  private OrderWithAlertColorAndOrientir job;

  public int getOrderWaveNumber() {
    return orderWaveNumber;
  }

  public int getCountDownTimeOut() {
    return countDownTimeOut;
  }

  public String getType() {
    return type;
  }

  public OrderWithAlertColorAndOrientir getJob() {
    return job;
  }
}

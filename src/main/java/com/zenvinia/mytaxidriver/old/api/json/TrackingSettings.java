/*
 * Result envelope holding one TrackingSetting per mode, under MODE_1, MODE_2 and MODE_3; get picks
 * the one that matches a mode constant.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingSettings extends JsonResult {

  @Expose
  @SerializedName("MODE_1")
  private TrackingSetting modeActive;
  @Expose
  @SerializedName("MODE_2")
  private TrackingSetting modeJobWaiting;
  @Expose
  @SerializedName("MODE_3")
  private TrackingSetting modeInnactive;

  /**
   * Sets the mode on the chosen setting before returning it, so its isActiveMode reflects that
   * mode. A missing section or an unknown mode returns null; for example get(4) gives null.
   */
  public TrackingSetting get(int mode) {
    switch (mode) {
      case TrackingSetting.MODE_ACTIVE:

        if (modeActive != null) {
          modeActive.setMode(TrackingSetting.MODE_ACTIVE);
        }
        return modeActive;
      case TrackingSetting.MODE_JOB_WAITING:
        if (modeJobWaiting != null) {
          modeJobWaiting.setMode(TrackingSetting.MODE_JOB_WAITING);
        }
        return modeJobWaiting;
      case TrackingSetting.MODE_INACTIVE:
        if (modeInnactive != null) {
          modeInnactive.setMode(TrackingSetting.MODE_INACTIVE);
        }
        return modeInnactive;
      default:
        return null;
    }
  }
}

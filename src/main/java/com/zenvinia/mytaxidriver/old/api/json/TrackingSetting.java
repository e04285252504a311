/*
 * Tracking limits for one mode, read from JSON, with getters that clamp each value before
 * returning it. The time getters multiply by 1000, so 30 becomes 30000. isDisabled treats a
 * setting with no request time, save interval or distance as off. TrackingSettings.get stamps the
 * mode in so isActiveMode can answer.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingSetting extends Json {

  /**
   * These constants match the MODE_1, MODE_2 and MODE_3 keys that TrackingSettings reads.
   */
  public static final int MODE_ACTIVE = 1;

  public static final int MODE_JOB_WAITING = 2;

  public static final int MODE_INACTIVE = 3;

  @Expose
  @SerializedName("maxrecords")
  private Integer maxRecords;
  @Expose
  @SerializedName("mingps")
  private Integer minSatellite;
  @Expose
  @SerializedName("max_save_time")
  private Long maxSaveTime;
  @Expose
  @SerializedName("max_distance")
  private Integer maxDistance;
  @Expose
  @SerializedName("max_angle")
  private Float maxAngle;
  @Expose
  @SerializedName("gps_request_time")
  private Long gpsRequestTime;
  @Expose
  @SerializedName("max_gps_listening_time")
  private Long maxGpsListeningTime;
  @Expose
  @SerializedName("sendtime")
  private long sendInterval;

  private int mode;

  public Integer getMaxRecords() {
    // Raises null or anything under 500 to 500 and writes that back into the field, so later calls
    // see it too.
    if (maxRecords == null || (maxRecords < 500)) {
      maxRecords = 500;
    }
    return maxRecords;
  }

  public Integer getMinSatellite() {
    if (minSatellite == null || minSatellite < 0) {
      minSatellite = 0;
    }
    return minSatellite;
  }

  public Long getMaxSaveInterval() {
    if (maxSaveTime == null || maxSaveTime < 0) {
      maxSaveTime = 0L;
    }
    return maxSaveTime * 1000;
  }

  public Integer getMaxDistance() {

    if (maxDistance == null || maxDistance < 0) {
      maxDistance = 0;
    }
    return maxDistance;
  }

  public Float getMaxAngle() {
    if (maxAngle == null || maxAngle < 0) {
      maxAngle = 0f;
    }

    // Clamps to 0..180; for example 270 returns 180, and -5 returns 0.
    maxAngle = Math.max(0, maxAngle);
    maxAngle = Math.min(180, maxAngle);

    return maxAngle;
  }

  public Long getGpsRequestTime() {
    if (gpsRequestTime == null || gpsRequestTime < 0) {
      gpsRequestTime = 0L;
    }
    return gpsRequestTime * 1000;
  }

  public Long getMaxGpsListeningTime() {
    if (maxGpsListeningTime == null || maxGpsListeningTime < 0) {
      maxGpsListeningTime = 0L;
    }
    return maxGpsListeningTime * 1000;
  }

  public long getSendInterval() {
    // Zero and negative values both end as 0, so the getter returns 0; 15 returns 15000.
    if (sendInterval == 0 || sendInterval < 0) {
      sendInterval = 0;
    }
    return sendInterval * 1000;
  }

  public void setMode(int mode) {
    this.mode = mode;
  }

  public boolean isActiveMode() {
    return mode == MODE_ACTIVE;
  }

  public boolean isDisabled() {

    // Goes through the clamping getters, so null or negative values count as 0 here as well.
    return getGpsRequestTime() == 0 && getMaxSaveInterval() == 0 && getMaxDistance() == 0;
  }
}

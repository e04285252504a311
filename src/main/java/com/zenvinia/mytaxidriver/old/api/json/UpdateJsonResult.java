/*
 * Result envelope carrying update information: the stable version, a checksum, a description and a
 * force-update flag.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateJsonResult extends JsonResult {

  @Expose
  @SerializedName("update_info")
  private UpdateInfo updateInfo;

  public UpdateInfo getUpdateInfo() {
    return updateInfo;
  }

  public class UpdateInfo extends Json {
    @Expose
    @SerializedName("stable_version")
    private String stableVersion;

    @Expose
    @SerializedName("checksum")
    private String checksum;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("force_update")
    private Boolean forceUpdate;

    /**
     * Returns the Boolean as parsed, so a missing force_update yields null, and unboxing it in a
     * condition would throw.
     */
    public Boolean isForceUpdate() {
      return forceUpdate;
    }

    public String getStableVersion() {
      return stableVersion;
    }

    public String getChecksum() {
      return checksum;
    }

    public String getDescription() {
      return description;
    }
  }
}

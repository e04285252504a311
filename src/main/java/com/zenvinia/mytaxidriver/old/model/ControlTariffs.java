/*
 * Response model holding a list of tariffs. Each tariff has an id, a name and an alias, plus
 * controlled and enabled flags stored as strings. Only the enabled flag can be changed, through
 * its setter.
 */
package com.zenvinia.mytaxidriver.old.model;

import com.google.gson.annotations.Expose;
import com.zenvinia.mytaxidriver.old.api.json.JsonResult;

import java.util.List;

public class ControlTariffs extends JsonResult {

  @Expose
  private List<ControlTariff> tariffs;

  public List<ControlTariff> getTariffs() {
    return tariffs;
  }

  public class ControlTariff {
    @Expose private int id;

    @Expose private String name;

    @Expose private String alias;

    /**
     * Both flags are kept as the raw strings from the payload, so callers must compare text rather
     * than booleans.
     */
    @Expose private String is_controlled;

    @Expose private String is_enabled;

    public int getId() {
      return id;
    }

    public String getName() {
      return name;
    }

    public String getAlias() {
      return alias;
    }

    public String getIsControlled() {
      return is_controlled;
    }

    public String getIsEnabled() {
      return is_enabled;
    }

    public void setIsEnabled(String is_enabled) {
      this.is_enabled = is_enabled;
    }
  }
}

/*
 * Holds the status string of a status-change reply; it does not extend the result envelope.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;

public class StatusChangedResult {

  @Expose
  private String status;

  public String getStatus() {
    return status;
  }
}

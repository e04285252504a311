/*
 * Common envelope for server replies: result, message, error message, status code and id, which
 * subclasses extend with their own payload.
 */
package com.zenvinia.mytaxidriver.old.api.json;

import com.google.gson.annotations.Expose;

public class JsonResult extends Json {

  @Expose
  private String error_message;

  @Expose
  private String result;
  @Expose
  private String message;

  @Expose
  private int status_code;

  @Expose
  private Integer id;

  public JsonResult() {
  }

  public String getResult() {
    return result;
  }

  public String getMessage() {
    return message;
  }

  /**
   * True only when result is exactly "error"; a null or any other result gives false.
   */
  public boolean isError() {
    return "error".equals(result);
  }

  public Integer getId() {
    return id;
  }

  public int getStatusCode() {
    return status_code;
  }

  public String getErrorMessage() {
    return error_message;
  }
}

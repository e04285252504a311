/*
 * Holds balance items; the getter creates an empty list on first access, so callers never receive
 * null.
 */
package com.zenvinia.mytaxidriver.old.model;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceList {

  private List<MyBalanceListItem> myBalanceListItems;

  public List<MyBalanceListItem> getMyBalanceListItems() {
    if (myBalanceListItems == null) {
      myBalanceListItems = new ArrayList<>();
    }
    return myBalanceListItems;
  }
}

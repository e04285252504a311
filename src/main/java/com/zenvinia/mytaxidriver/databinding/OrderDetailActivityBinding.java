/*
 * Binds the order_detail_activity layout, whose root is a RelativeLayout, to eight TextViews and
 * one AutoStateButton, endOrderButton. The inflate methods create the views and pass the root to
 * bind, which finds each child by id. bind constructs the object only when all nine exist and
 * otherwise throws. The fields are final and are set once, in the private constructor.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class OrderDetailActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView drivingDuration;

  /**
   * The layout must declare this view as AutoStateButton or a subclass; any other class under id
   * endOrderButton makes bind fail with ClassCastException.
   */
  @NonNull
  public final AutoStateButton endOrderButton;

  @NonNull
  public final TextView orderCost;

  @NonNull
  public final TextView orderNumber;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView totalCost;

  @NonNull
  public final TextView waitingCost;

  @NonNull
  public final TextView waitingTime;

  /**
   * Eight of the nine view arguments are TextViews, so the call in bind must keep the same order
   * as this list. Swapping two would still compile but would put, say, orderCost into the
   * totalCost field.
   */
  private OrderDetailActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView distance,
      @NonNull TextView drivingDuration, @NonNull AutoStateButton endOrderButton,
      @NonNull TextView orderCost, @NonNull TextView orderNumber, @NonNull TextView time,
      @NonNull TextView totalCost, @NonNull TextView waitingCost, @NonNull TextView waitingTime) {
    this.rootView = rootView;
    this.distance = distance;
    this.drivingDuration = drivingDuration;
    this.endOrderButton = endOrderButton;
    this.orderCost = orderCost;
    this.orderNumber = orderNumber;
    this.time = time;
    this.totalCost = totalCost;
    this.waitingCost = waitingCost;
    this.waitingTime = waitingTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes from XML are not applied, so the caller
    // must give LayoutParams when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the return value is the inflated root. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from distance to waitingTime, and only the first missing id is
   * reported. A layout lacking both time and totalCost fails naming
   * "com.zenvinia.mytaxidriver:id/time".
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.drivingDuration;
      TextView drivingDuration = ViewBindings.findChildViewById(rootView, id);
      if (drivingDuration == null) {
        break missingId;
      }

      id = R.id.endOrderButton;
      AutoStateButton endOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (endOrderButton == null) {
        break missingId;
      }

      id = R.id.orderCost;
      TextView orderCost = ViewBindings.findChildViewById(rootView, id);
      if (orderCost == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.totalCost;
      TextView totalCost = ViewBindings.findChildViewById(rootView, id);
      if (totalCost == null) {
        break missingId;
      }

      id = R.id.waitingCost;
      TextView waitingCost = ViewBindings.findChildViewById(rootView, id);
      if (waitingCost == null) {
        break missingId;
      }

      id = R.id.waitingTime;
      TextView waitingTime = ViewBindings.findChildViewById(rootView, id);
      if (waitingTime == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all nine lookups, so a root of another type throws
      // ClassCastException instead of a missing-view error.
      return new OrderDetailActivityBinding((RelativeLayout) rootView, distance, drivingDuration,
          endOrderButton, orderCost, orderNumber, time, totalCost, waitingCost, waitingTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers must catch that type to recover from a layout
    // that lacks one of the nine ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

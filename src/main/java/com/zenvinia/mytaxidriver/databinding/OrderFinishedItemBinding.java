/*
 * Wraps the order_finished_item layout, a RelativeLayout root whose text fields show an order's
 * id, start and finish times, streets, sum, sum percent and tariff, plus the container holding
 * them. An inflate overload creates the tree and hands its root to bind. bind resolves the nine
 * required children in a fixed order and throws at the first one absent, so a binding exists only
 * when all of them were found. Callers then read the views from the public fields and the root
 * from getRoot.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

/**
 * Stores final references only, so one binding belongs to exactly one inflated tree for its whole
 * life.
 */
public final class OrderFinishedItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fromStreetTextView;

  @NonNull
  public final LinearLayout orderContainer;

  @NonNull
  public final TextView toStreetTextView;

  @NonNull
  public final TextView tvFinishTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumPercent;

  @NonNull
  public final TextView tvTariff;

  /**
   * Private so instances come only from bind, after each lookup has returned non-null.
   */
  private OrderFinishedItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView fromStreetTextView, @NonNull LinearLayout orderContainer,
      @NonNull TextView toStreetTextView, @NonNull TextView tvFinishTime,
      @NonNull TextView tvOrderId, @NonNull TextView tvStartTime, @NonNull TextView tvSum,
      @NonNull TextView tvSumPercent, @NonNull TextView tvTariff) {
    this.rootView = rootView;
    this.fromStreetTextView = fromStreetTextView;
    this.orderContainer = orderContainer;
    this.toStreetTextView = toStreetTextView;
    this.tvFinishTime = tvFinishTime;
    this.tvOrderId = tvOrderId;
    this.tvStartTime = tvStartTime;
    this.tvSum = tvSum;
    this.tvSumPercent = tvSumPercent;
    this.tvTariff = tvTariff;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, and without a parent its XML layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFinishedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root get matching layout params, while attach stays false so
    // bind receives the item root rather than the parent. A true attachToParent needs a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.order_finished_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFinishedItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // The only way past this block is a break from a failed lookup; success returns from inside
    // it.
    missingId: {
      id = R.id.fromStreetTextView;
      TextView fromStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromStreetTextView == null) {
        break missingId;
      }

      id = R.id.orderContainer;
      LinearLayout orderContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderContainer == null) {
        break missingId;
      }

      id = R.id.toStreetTextView;
      TextView toStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (toStreetTextView == null) {
        break missingId;
      }

      id = R.id.tv_finish_time;
      TextView tvFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTime == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sum;
      TextView tvSum = ViewBindings.findChildViewById(rootView, id);
      if (tvSum == null) {
        break missingId;
      }

      id = R.id.tv_sum_percent;
      TextView tvSumPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPercent == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException after
      // every lookup has passed.
      return new OrderFinishedItemBinding((RelativeLayout) rootView, fromStreetTextView,
          orderContainer, toStreetTextView, tvFinishTime, tvOrderId, tvStartTime, tvSum,
          tvSumPercent, tvTariff);
    }
    // The id still holds the failing step's value, so if tv_sum and tvTariff were both absent, the
    // message names tv_sum, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

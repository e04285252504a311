/*
 * Gives typed access to row_daily_report, a RelativeLayout row with six text views, through
 * inflate or through bind on an existing view. bind resolves all six ids in turn. It returns an
 * object only when all of them are found, and otherwise throws a NullPointerException naming the
 * first one missing.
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

public final class RowDailyReportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvSumPercent;

  /**
   * Bound to the camel-case id tvTariff, as tvTime is bound to tvTime. The other four fields use
   * snake_case ids, so these two spellings must match the layout exactly.
   */
  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. bind calls it only after every view has been found, which is why each parameter can
   * be marked non-null.
   */
  private RowDailyReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvDistance,
      @NonNull TextView tvOrderId, @NonNull TextView tvSum, @NonNull TextView tvSumPercent,
      @NonNull TextView tvTariff, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDistance = tvDistance;
    this.tvOrderId = tvOrderId;
    this.tvSum = tvSum;
    this.tvSumPercent = tvSumPercent;
    this.tvTariff = tvTariff;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDailyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a container as parent with attachToParent false gives the row layout params for that
   * container without adding the row to it.
   */
  @NonNull
  public static RowDailyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_daily_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks tv_distance first and tvTime last. The cast to RelativeLayout runs only after all six
   * lookups succeed, so a missing id is reported before any type mismatch of the root.
   */
  @NonNull
  public static RowDailyReportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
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

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowDailyReportBinding((RelativeLayout) rootView, tvDistance, tvOrderId, tvSum,
          tvSumPercent, tvTariff, tvTime);
    }
    // Turns the id that failed into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

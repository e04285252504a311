/*
 * Gives typed access to row_monthly_report_fragment, a LinearLayout row with a time text plus ride
 * and sum texts in cash and corp pairs. Callers inflate it or pass an existing view to bind. bind
 * resolves the five ids in order and throws on the first one that is absent, so a built object
 * always has all five views.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class RowMonthlyReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ride and sum fields come in cash and corp pairs bound to snake_case ids. tvTime uses the
   * camel-case id tvTime, the same R.id constant that other layouts also bind.
   */
  @NonNull
  public final TextView tvRideCash;

  @NonNull
  public final TextView tvRideCorp;

  @NonNull
  public final TextView tvSumCash;

  @NonNull
  public final TextView tvSumCorp;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so callers cannot build a binding from views that bind has not checked.
   */
  private RowMonthlyReportFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRideCash, @NonNull TextView tvRideCorp, @NonNull TextView tvSumCash,
      @NonNull TextView tvSumCorp, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvRideCash = tvRideCash;
    this.tvRideCorp = tvRideCorp;
    this.tvSumCash = tvSumCash;
    this.tvSumCorp = tvSumCorp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMonthlyReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so bind receives this row's own root. It adds the row to
   * parent only on request, which then needs a non-null parent.
   */
  @NonNull
  public static RowMonthlyReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_monthly_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the cash and corp fields before tvTime. If several views are missing, only the first
   * in this order appears in the error.
   */
  @NonNull
  public static RowMonthlyReportFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ride_cash;
      TextView tvRideCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRideCash == null) {
        break missingId;
      }

      id = R.id.tv_ride_corp;
      TextView tvRideCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvRideCorp == null) {
        break missingId;
      }

      id = R.id.tv_sum_cash;
      TextView tvSumCash = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCash == null) {
        break missingId;
      }

      id = R.id.tv_sum_corp;
      TextView tvSumCorp = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCorp == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowMonthlyReportFragmentBinding((LinearLayout) rootView, tvRideCash, tvRideCorp,
          tvSumCash, tvSumCorp, tvTime);
    }
    // Turns the failing id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

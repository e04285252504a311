/*
 * Binds the row_order_report_fragment layout to typed references: a LinearLayout root and five
 * TextViews named tvRideCash, tvRideCorp, tvSumCash, tvSumCorp and tvTime. Both inflate overloads
 * end in bind, and bind finds every child before it calls the private constructor, so a created
 * instance always holds all five views.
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

public final class RowOrderReportFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private RowOrderReportFragmentBinding(@NonNull LinearLayout rootView,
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
  public static RowOrderReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not resolved against any container, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowOrderReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added in the next
    // step, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.row_order_report_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowOrderReportFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the missing view's id.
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

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RowOrderReportFragmentBinding((LinearLayout) rootView, tvRideCash, tvRideCorp,
          tvSumCash, tvSumCorp, tvTime);
    }
    // Only the first missing view in lookup order is reported, by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

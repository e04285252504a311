/*
 * Binds the order_change_paymet_type_bottom_sheet layout: a LinearLayout root with two
 * LinearLayout children (btnOk and llEnergyHistory) and a RelativeLayout under id rootView. The
 * inflate methods end in bind, which finds those three children in that order and builds the
 * object only when all of them exist.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class OrderChangePaymetTypeBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout llEnergyHistory;

  @NonNull
  public final RelativeLayout rootView;

  private OrderChangePaymetTypeBottomSheetBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout llEnergyHistory,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.btnOk = btnOk;
    this.llEnergyHistory = llEnergyHistory;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrderChangePaymetTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderChangePaymetTypeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned. The parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.order_change_paymet_type_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderChangePaymetTypeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ok;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_energy_history;
      LinearLayout llEnergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyHistory == null) {
        break missingId;
      }

      id = R.id.rootView;
      // This local rootView_ is the child RelativeLayout and is passed as the constructor's
      // rootView argument, while the bind parameter rootView becomes the private rootView_ field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must then be a LinearLayout, or the
      // cast throws ClassCastException.
      return new OrderChangePaymetTypeBottomSheetBinding((LinearLayout) rootView, btnOk,
          llEnergyHistory, rootView_);
    }
    // id is the first missing one, e.g. "com.zenvinia.mytaxidriver:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

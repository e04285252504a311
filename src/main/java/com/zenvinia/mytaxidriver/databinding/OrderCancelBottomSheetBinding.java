/*
 * Binds the order_cancel_bottom_sheet layout: a LinearLayout root with two LinearLayout children
 * (btnOk and llEnergyHistory), a RelativeLayout under id rootView and a TextView,
 * tvCancelOrderText. Both inflate methods end in bind, which finds the four children in that order
 * and builds the object only when all of them exist.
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

public final class OrderCancelBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout btnOk;

  @NonNull
  public final LinearLayout llEnergyHistory;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancelOrderText;

  private OrderCancelBottomSheetBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout btnOk, @NonNull LinearLayout llEnergyHistory,
      @NonNull RelativeLayout rootView, @NonNull TextView tvCancelOrderText) {
    this.rootView_ = rootView_;
    this.btnOk = btnOk;
    this.llEnergyHistory = llEnergyHistory;
    this.rootView = rootView;
    this.tvCancelOrderText = tvCancelOrderText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OrderCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated root is returned. With attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.order_cancel_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderCancelBottomSheetBinding bind(@NonNull View rootView) {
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
      // The names flip inside bind: this local rootView_ is the child RelativeLayout and goes to
      // the constructor's rootView parameter, while the bind parameter rootView becomes the
      // private rootView_ field.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_text;
      TextView tvCancelOrderText = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderText == null) {
        break missingId;
      }

      // The LinearLayout cast on the bind parameter runs only after all four children are found; a
      // root of another type then throws ClassCastException.
      return new OrderCancelBottomSheetBinding((LinearLayout) rootView, btnOk, llEnergyHistory,
          rootView_, tvCancelOrderText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

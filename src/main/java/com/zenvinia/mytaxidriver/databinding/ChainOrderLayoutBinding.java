/*
 * Binds the chain-order settings layout: a LinearLayout root with an AppBarLayout and a
 * SwitchCompat toggle. The two inflate overloads build the tree and pass it to bind, which checks
 * that both children exist and returns a binding whose public fields callers use to reach the
 * switch and the app bar.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zenvinia.mytaxidriver.R;

public final class ChainOrderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SwitchCompat chainOrder;

  private ChainOrderLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SwitchCompat chainOrder) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.chainOrder = chainOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChainOrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form leaves the root detached, with no parent to resolve its layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChainOrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root; attaching,
    // when asked, happens through addView below.
    View root = inflater.inflate(R.layout.chain_order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChainOrderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // If the app bar is missing, this lookup never runs and the error names appbar instead of
      // chain_order.
      id = R.id.chain_order;
      SwitchCompat chainOrder = ViewBindings.findChildViewById(rootView, id);
      if (chainOrder == null) {
        break missingId;
      }

      return new ChainOrderLayoutBinding((LinearLayout) rootView, appbar, chainOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

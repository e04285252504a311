/*
 * Binds the views of the orders_old_fragment layout to typed final fields: a LinearLayout root
 * holding a TextView, a ListView and a SwipeRefreshLayout. Both inflate overloads end in bind.
 * bind looks up each child by id and builds the binding only when all three are found; otherwise
 * it throws, so callers never see a binding with an absent view.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class OrdersOldFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null before calling here.
   */
  private OrdersOldFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyText,
      @NonNull ListView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrdersOldFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not turn the root's own layout_ attributes into layout
    // params until the root is later added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrdersOldFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater uses parent only to build the root's layout params; attaching
    // is done on the next lines, under the caller's flag.
    View root = inflater.inflate(R.layout.orders_old_fragment, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrdersOldFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be the LinearLayout root of this layout; any other view
      // class throws ClassCastException here, after all three lookups have passed.
      return new OrdersOldFragmentBinding((LinearLayout) rootView, emptyText, listView,
          refreshLayout);
    }
    // getResourceName turns the int id left by the break into its full resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the order_accept_new_layout layout to a binding that exposes its single ComposeView.
 * inflate builds the tree and passes the root to bind. bind requires the compose view to be
 * present under the root and throws a NullPointerException naming its id when it is absent.
 * getRoot returns the LinearLayout root for placing on screen.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class OrderAcceptNewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ComposeView lets Jetpack Compose content be shown inside this view-based layout; the binding
   * only holds the reference and sets no content.
   */
  @NonNull
  public final ComposeView orderAcceptComposeView;

  private OrderAcceptNewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView orderAcceptComposeView) {
    this.rootView = rootView;
    this.orderAcceptComposeView = orderAcceptComposeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAcceptNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAcceptNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own, and the manual addView
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.order_accept_new_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAcceptNewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single required view, the only message bind can produce names
      // order_accept_compose_view.
      id = R.id.order_accept_compose_view;
      ComposeView orderAcceptComposeView = ViewBindings.findChildViewById(rootView, id);
      if (orderAcceptComposeView == null) {
        break missingId;
      }

      // The root cast comes after the lookup, so a missing compose view is reported before a wrong
      // root type would be.
      return new OrderAcceptNewLayoutBinding((LinearLayout) rootView, orderAcceptComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_cancel_activity layout, whose root is a LinearLayout, to a TextView named
 * message and a BaseLayoutButton named okButton. inflate creates the views and delegates to bind,
 * which finds both children by id and keeps them in final fields, with the root behind getRoot.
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
import com.zenvinia.mytaxidriver.old.photon.view.BaseLayoutButton;

public final class OrderCancelActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final BaseLayoutButton okButton;

  private OrderCancelActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull BaseLayoutButton okButton) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderCancelActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not applied, so the caller
    // must supply its own LayoutParams when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderCancelActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the inflated root rather than the parent. Attaching
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.order_cancel_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks message, then okButton, and names only the first missing one, e.g.
   * "com.zenvinia.mytaxidriver:id/okButton". The okButton view in the XML must be a
   * BaseLayoutButton or a subclass.
   */
  @NonNull
  public static OrderCancelActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.okButton;
      BaseLayoutButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a root of another type throws
      // ClassCastException even when both children exist.
      return new OrderCancelActivityBinding((LinearLayout) rootView, message, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

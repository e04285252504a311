/*
 * Binds the single ComposeView child of the order_new_service layout, whose LinearLayout root is
 * returned by getRoot. inflate inflates the layout and passes its root to bind, which either wraps
 * the found view or throws a NullPointerException naming its ID.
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

public final class OrderNewServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeViewRedmi;

  private OrderNewServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeViewRedmi) {
    this.rootView = rootView;
    this.composeViewRedmi = composeViewRedmi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderNewServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that the LinearLayout root comes back, then adds it to
   * parent by hand when asked. parent must be non-null in that case.
   */
  @NonNull
  public static OrderNewServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_new_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderNewServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.composeViewRedmi;
      // If this lookup fails, the break leaves id at R.id.composeViewRedmi, which is the only ID
      // that can appear in the exception message.
      ComposeView composeViewRedmi = ViewBindings.findChildViewById(rootView, id);
      if (composeViewRedmi == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the passed root is not a LinearLayout, even though
      // the child was found.
      return new OrderNewServiceBinding((LinearLayout) rootView, composeViewRedmi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the order_arrive_service layout to a binding that exposes a Chronometer, a toggle
 * ImageButton and the root layout. inflate builds the tree and passes its root to bind. bind
 * checks for the chronometer first and the toggle second, and throws a NullPointerException naming
 * the first one missing. The binding keeps references only, so starting the chronometer or
 * handling toggle clicks is up to the caller.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class OrderArriveServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chronometer chronometer;

  /**
   * Same object as rootView, exposed a second time under this name.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ImageButton toggle;

  private OrderArriveServiceBinding(@NonNull LinearLayout rootView,
      @NonNull Chronometer chronometer, @NonNull LinearLayout layout,
      @NonNull ImageButton toggle) {
    this.rootView = rootView;
    this.chronometer = chronometer;
    this.layout = layout;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderArriveServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderArriveServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false so root is the layout's own root; attachToParent true with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.order_arrive_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderArriveServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing chronometer throws
      // NullPointerException before a non-LinearLayout root is checked, while a wrong root type
      // with the chronometer present throws ClassCastException before toggle is looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.toggle;
      ImageButton toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      return new OrderArriveServiceBinding((LinearLayout) rootView, chronometer, layout, toggle);
    }
    // id still holds the failed lookup's value, chronometer or toggle, when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

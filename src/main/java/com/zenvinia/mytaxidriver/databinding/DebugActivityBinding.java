/*
 * Binds the debug_activity layout to typed fields: inflate builds the view tree, bind finds
 * thirteen descendant views by ID, and the private constructor stores them with the ScrollView
 * root. An instance exists only when every lookup has succeeded, so each public field is set once
 * and is never null for the binding's life. Four fields are TextViews, one is an ImageButton and
 * eight are BaseButtons. A missing view stops binding with a NullPointerException that names the
 * first absent ID.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

public final class DebugActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the very ScrollView passed to bind, so
   * the whole inflated tree can be reached from a binding.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageButton btnClickUz2;

  @NonNull
  public final BaseButton checkStatus;

  @NonNull
  public final BaseButton cityGuide;

  @NonNull
  public final TextView compassX;

  @NonNull
  public final TextView compassY;

  @NonNull
  public final TextView compassZ;

  @NonNull
  public final BaseButton copyDB;

  @NonNull
  public final BaseButton driverRating;

  @NonNull
  public final TextView imei;

  @NonNull
  public final BaseButton newOrderTest;

  @NonNull
  public final BaseButton pushInfoTest;

  @NonNull
  public final BaseButton trackingTest;

  @NonNull
  public final BaseButton update;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after all thirteen
   * views have been found.
   */
  private DebugActivityBinding(@NonNull ScrollView rootView, @NonNull ImageButton btnClickUz2,
      @NonNull BaseButton checkStatus, @NonNull BaseButton cityGuide, @NonNull TextView compassX,
      @NonNull TextView compassY, @NonNull TextView compassZ, @NonNull BaseButton copyDB,
      @NonNull BaseButton driverRating, @NonNull TextView imei, @NonNull BaseButton newOrderTest,
      @NonNull BaseButton pushInfoTest, @NonNull BaseButton trackingTest,
      @NonNull BaseButton update) {
    this.rootView = rootView;
    this.btnClickUz2 = btnClickUz2;
    this.checkStatus = checkStatus;
    this.cityGuide = cityGuide;
    this.compassX = compassX;
    this.compassY = compassY;
    this.compassZ = compassZ;
    this.copyDB = copyDB;
    this.driverRating = driverRating;
    this.imei = imei;
    this.newOrderTest = newOrderTest;
    this.pushInfoTest = pushInfoTest;
    this.trackingTest = trackingTest;
    this.update = update;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from, and the tree is left unattached for the caller to place.
   */
  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebugActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout's own top view instead of parent, and
    // bind needs that view as its root. A non-null parent still supplies LayoutParams for that
    // view.
    View root = inflater.inflate(R.layout.debug_activity, parent, false);
    // attachToParent true requires a non-null parent, because calling addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants in a fixed order and stops at the first view that is missing.
   * rootView itself must be a ScrollView, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DebugActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Every break leaves this labelled block and falls through to the throw below. Only a run with
    // no break reaches the return.
    missingId: {
      id = R.id.btn_click_uz2;
      ImageButton btnClickUz2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClickUz2 == null) {
        break missingId;
      }

      id = R.id.check_status;
      BaseButton checkStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkStatus == null) {
        break missingId;
      }

      id = R.id.cityGuide;
      BaseButton cityGuide = ViewBindings.findChildViewById(rootView, id);
      if (cityGuide == null) {
        break missingId;
      }

      id = R.id.compassX;
      TextView compassX = ViewBindings.findChildViewById(rootView, id);
      if (compassX == null) {
        break missingId;
      }

      id = R.id.compassY;
      TextView compassY = ViewBindings.findChildViewById(rootView, id);
      if (compassY == null) {
        break missingId;
      }

      id = R.id.compassZ;
      TextView compassZ = ViewBindings.findChildViewById(rootView, id);
      if (compassZ == null) {
        break missingId;
      }

      id = R.id.copyDB;
      BaseButton copyDB = ViewBindings.findChildViewById(rootView, id);
      if (copyDB == null) {
        break missingId;
      }

      id = R.id.driver_rating;
      BaseButton driverRating = ViewBindings.findChildViewById(rootView, id);
      if (driverRating == null) {
        break missingId;
      }

      id = R.id.imei;
      TextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.newOrderTest;
      BaseButton newOrderTest = ViewBindings.findChildViewById(rootView, id);
      if (newOrderTest == null) {
        break missingId;
      }

      id = R.id.pushInfoTest;
      BaseButton pushInfoTest = ViewBindings.findChildViewById(rootView, id);
      if (pushInfoTest == null) {
        break missingId;
      }

      id = R.id.trackingTest;
      BaseButton trackingTest = ViewBindings.findChildViewById(rootView, id);
      if (trackingTest == null) {
        break missingId;
      }

      id = R.id.update;
      BaseButton update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new DebugActivityBinding((ScrollView) rootView, btnClickUz2, checkStatus, cityGuide,
          compassX, compassY, compassZ, copyDB, driverRating, imei, newOrderTest, pushInfoTest,
          trackingTest, update);
    }
    // Example: if check_status is absent, id still holds R.id.check_status when the break fires,
    // so the message ends with its full name in the form package:id/check_status. Views later in
    // the order are never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

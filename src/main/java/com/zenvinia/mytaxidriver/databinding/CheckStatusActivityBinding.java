/*
 * Binds the status-check screen: a LinearLayout root holding eight ImageView icons, fourteen
 * RelativeLayout rows and a LinearLayout result area. Either inflate overload builds the tree and
 * passes it to bind, which resolves all twenty-three views by id in declaration order and builds
 * the binding only if every one is found. Callers then reach each view through the public fields
 * of the one object returned here instead of repeated lookups.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class CheckStatusActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight icon fields are separate from the fourteen row fields below, so some rows have no
   * icon field in this binding.
   */
  @NonNull
  public final ImageView iconDriverOnTheMap;

  @NonNull
  public final ImageView iconInternetConnection;

  @NonNull
  public final ImageView iconLastSentCoordinates;

  @NonNull
  public final ImageView iconMemory;

  @NonNull
  public final ImageView iconReceivingCoordinates;

  @NonNull
  public final ImageView iconSeverConnection;

  @NonNull
  public final ImageView iconStatusBattery;

  @NonNull
  public final ImageView iconStatusGps;

  @NonNull
  public final RelativeLayout layoutAutoStart;

  @NonNull
  public final RelativeLayout layoutDrawerOverlay;

  @NonNull
  public final RelativeLayout layoutDriverOnTheMap;

  @NonNull
  public final RelativeLayout layoutHuaweiPowerMode;

  @NonNull
  public final RelativeLayout layoutInternetConnection;

  @NonNull
  public final RelativeLayout layoutLastSentCoordinates;

  @NonNull
  public final RelativeLayout layoutMemory;

  @NonNull
  public final RelativeLayout layoutOptimzation;

  @NonNull
  public final RelativeLayout layoutReceivingCoordinates;

  @NonNull
  public final RelativeLayout layoutServerConnection;

  @NonNull
  public final RelativeLayout layoutSmartMode;

  @NonNull
  public final RelativeLayout layoutStartInBackground;

  @NonNull
  public final RelativeLayout layoutStatusBattery;

  @NonNull
  public final RelativeLayout layoutStatusGps;

  @NonNull
  public final LinearLayout resultView;

  /**
   * Private, so a binding only exists through bind, which has already checked every argument for
   * null; the constructor itself copies the references without checks.
   */
  private CheckStatusActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDriverOnTheMap, @NonNull ImageView iconInternetConnection,
      @NonNull ImageView iconLastSentCoordinates, @NonNull ImageView iconMemory,
      @NonNull ImageView iconReceivingCoordinates, @NonNull ImageView iconSeverConnection,
      @NonNull ImageView iconStatusBattery, @NonNull ImageView iconStatusGps,
      @NonNull RelativeLayout layoutAutoStart, @NonNull RelativeLayout layoutDrawerOverlay,
      @NonNull RelativeLayout layoutDriverOnTheMap, @NonNull RelativeLayout layoutHuaweiPowerMode,
      @NonNull RelativeLayout layoutInternetConnection,
      @NonNull RelativeLayout layoutLastSentCoordinates, @NonNull RelativeLayout layoutMemory,
      @NonNull RelativeLayout layoutOptimzation,
      @NonNull RelativeLayout layoutReceivingCoordinates,
      @NonNull RelativeLayout layoutServerConnection, @NonNull RelativeLayout layoutSmartMode,
      @NonNull RelativeLayout layoutStartInBackground, @NonNull RelativeLayout layoutStatusBattery,
      @NonNull RelativeLayout layoutStatusGps, @NonNull LinearLayout resultView) {
    this.rootView = rootView;
    this.iconDriverOnTheMap = iconDriverOnTheMap;
    this.iconInternetConnection = iconInternetConnection;
    this.iconLastSentCoordinates = iconLastSentCoordinates;
    this.iconMemory = iconMemory;
    this.iconReceivingCoordinates = iconReceivingCoordinates;
    this.iconSeverConnection = iconSeverConnection;
    this.iconStatusBattery = iconStatusBattery;
    this.iconStatusGps = iconStatusGps;
    this.layoutAutoStart = layoutAutoStart;
    this.layoutDrawerOverlay = layoutDrawerOverlay;
    this.layoutDriverOnTheMap = layoutDriverOnTheMap;
    this.layoutHuaweiPowerMode = layoutHuaweiPowerMode;
    this.layoutInternetConnection = layoutInternetConnection;
    this.layoutLastSentCoordinates = layoutLastSentCoordinates;
    this.layoutMemory = layoutMemory;
    this.layoutOptimzation = layoutOptimzation;
    this.layoutReceivingCoordinates = layoutReceivingCoordinates;
    this.layoutServerConnection = layoutServerConnection;
    this.layoutSmartMode = layoutSmartMode;
    this.layoutStartInBackground = layoutStartInBackground;
    this.layoutStatusBattery = layoutStatusBattery;
    this.layoutStatusGps = layoutStatusGps;
    // All fields are final and set once here, so a binding always refers to the views of the one
    // tree it was built from; inflating again gives a new binding with new views.
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckStatusActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout params from its own layout
    // attributes, so whoever adds it to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckStatusActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the screen's root rather than parent; the
    // explicit addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.check_status_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckStatusActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before its lookup, so on leaving the block id is exactly the one
      // that failed; a layout missing only icon_statusGps passes seven checks and reports that id.
      id = R.id.icon_driverOnTheMap;
      ImageView iconDriverOnTheMap = ViewBindings.findChildViewById(rootView, id);
      if (iconDriverOnTheMap == null) {
        break missingId;
      }

      id = R.id.icon_internetConnection;
      ImageView iconInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (iconInternetConnection == null) {
        break missingId;
      }

      id = R.id.icon_lastSentCoordinates;
      ImageView iconLastSentCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (iconLastSentCoordinates == null) {
        break missingId;
      }

      id = R.id.icon_memory;
      ImageView iconMemory = ViewBindings.findChildViewById(rootView, id);
      if (iconMemory == null) {
        break missingId;
      }

      id = R.id.icon_receivingCoordinates;
      ImageView iconReceivingCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (iconReceivingCoordinates == null) {
        break missingId;
      }

      id = R.id.icon_severConnection;
      ImageView iconSeverConnection = ViewBindings.findChildViewById(rootView, id);
      if (iconSeverConnection == null) {
        break missingId;
      }

      id = R.id.icon_statusBattery;
      ImageView iconStatusBattery = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusBattery == null) {
        break missingId;
      }

      id = R.id.icon_statusGps;
      ImageView iconStatusGps = ViewBindings.findChildViewById(rootView, id);
      if (iconStatusGps == null) {
        break missingId;
      }

      // All eight icons are checked before any row, so a layout missing both icon_memory and
      // layoutAutoStart reports icon_memory.
      id = R.id.layoutAutoStart;
      RelativeLayout layoutAutoStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutoStart == null) {
        break missingId;
      }

      id = R.id.layoutDrawerOverlay;
      RelativeLayout layoutDrawerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrawerOverlay == null) {
        break missingId;
      }

      id = R.id.layout_driverOnTheMap;
      RelativeLayout layoutDriverOnTheMap = ViewBindings.findChildViewById(rootView, id);
      if (layoutDriverOnTheMap == null) {
        break missingId;
      }

      id = R.id.layoutHuaweiPowerMode;
      RelativeLayout layoutHuaweiPowerMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutHuaweiPowerMode == null) {
        break missingId;
      }

      id = R.id.layoutInternetConnection;
      RelativeLayout layoutInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutInternetConnection == null) {
        break missingId;
      }

      id = R.id.layoutLastSentCoordinates;
      RelativeLayout layoutLastSentCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (layoutLastSentCoordinates == null) {
        break missingId;
      }

      id = R.id.layoutMemory;
      RelativeLayout layoutMemory = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemory == null) {
        break missingId;
      }

      id = R.id.layoutOptimzation;
      RelativeLayout layoutOptimzation = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptimzation == null) {
        break missingId;
      }

      id = R.id.layoutReceivingCoordinates;
      RelativeLayout layoutReceivingCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivingCoordinates == null) {
        break missingId;
      }

      id = R.id.layoutServerConnection;
      RelativeLayout layoutServerConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutServerConnection == null) {
        break missingId;
      }

      id = R.id.layoutSmartMode;
      RelativeLayout layoutSmartMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartMode == null) {
        break missingId;
      }

      id = R.id.layoutStartInBackground;
      RelativeLayout layoutStartInBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartInBackground == null) {
        break missingId;
      }

      id = R.id.layoutStatusBattery;
      RelativeLayout layoutStatusBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusBattery == null) {
        break missingId;
      }

      id = R.id.layoutStatusGps;
      RelativeLayout layoutStatusGps = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusGps == null) {
        break missingId;
      }

      // resultView is checked last, so its absence is reported only when every icon and row is
      // present.
      id = R.id.resultView;
      LinearLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      // The root cast happens only after all lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view error.
      return new CheckStatusActivityBinding((LinearLayout) rootView, iconDriverOnTheMap,
          iconInternetConnection, iconLastSentCoordinates, iconMemory, iconReceivingCoordinates,
          iconSeverConnection, iconStatusBattery, iconStatusGps, layoutAutoStart,
          layoutDrawerOverlay, layoutDriverOnTheMap, layoutHuaweiPowerMode, layoutInternetConnection,
          layoutLastSentCoordinates, layoutMemory, layoutOptimzation, layoutReceivingCoordinates,
          layoutServerConnection, layoutSmartMode, layoutStartInBackground, layoutStatusBattery,
          layoutStatusGps, resultView);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/layoutStatusGps, and throws Resources.NotFoundException if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and both inflate overloads, so inflating this screen from a
    // layout lacking any of these ids fails at inflation rather than later at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the status_info_activity layout to sixteen final child-view fields under a LinearLayout
 * root: eleven TextViews, three LinearLayouts and two AutoStateButtons. Callers either inflate
 * through an inflate overload or call bind on an existing root. bind resolves every ID in the same
 * order as the fields and builds the object only when all sixteen are found. A single missing
 * child aborts the whole binding with a NullPointerException naming that ID, so no partly filled
 * instance is returned.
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
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class StatusInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * httpHostLl and httpHostTv are separate children with separate IDs; removing either from the
   * layout makes bind throw, even if the other remains.
   */
  @NonNull
  public final LinearLayout httpHostLl;

  @NonNull
  public final TextView httpHostTv;

  @NonNull
  public final TextView lastConnectionTime;

  @NonNull
  public final TextView lastDisconnectionTime;

  @NonNull
  public final TextView lastGpsUpdateTime;

  @NonNull
  public final TextView lastLocationsSendTime;

  @NonNull
  public final LinearLayout llTermsOfConditions;

  @NonNull
  public final TextView pendingLocationsCount;

  @NonNull
  public final TextView satelliteCount;

  /**
   * The lookup's type comes from the assignment, so a view of another class under this ID fails
   * with a ClassCastException inside bind rather than later.
   */
  @NonNull
  public final AutoStateButton sendStatus;

  @NonNull
  public final LinearLayout socketHostLl;

  @NonNull
  public final TextView socketHostTv;

  @NonNull
  public final TextView termsOfConditions;

  @NonNull
  public final TextView traffic;

  @NonNull
  public final AutoStateButton wipeApp;

  /**
   * Private, so instances come only from bind, which has checked every child argument for null
   * first.
   */
  private StatusInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
      @NonNull LinearLayout httpHostLl, @NonNull TextView httpHostTv,
      @NonNull TextView lastConnectionTime, @NonNull TextView lastDisconnectionTime,
      @NonNull TextView lastGpsUpdateTime, @NonNull TextView lastLocationsSendTime,
      @NonNull LinearLayout llTermsOfConditions, @NonNull TextView pendingLocationsCount,
      @NonNull TextView satelliteCount, @NonNull AutoStateButton sendStatus,
      @NonNull LinearLayout socketHostLl, @NonNull TextView socketHostTv,
      @NonNull TextView termsOfConditions, @NonNull TextView traffic,
      @NonNull AutoStateButton wipeApp) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.httpHostLl = httpHostLl;
    this.httpHostTv = httpHostTv;
    this.lastConnectionTime = lastConnectionTime;
    this.lastDisconnectionTime = lastDisconnectionTime;
    this.lastGpsUpdateTime = lastGpsUpdateTime;
    this.lastLocationsSendTime = lastLocationsSendTime;
    this.llTermsOfConditions = llTermsOfConditions;
    this.pendingLocationsCount = pendingLocationsCount;
    this.satelliteCount = satelliteCount;
    this.sendStatus = sendStatus;
    this.socketHostLl = socketHostLl;
    this.socketHostTv = socketHostTv;
    this.termsOfConditions = termsOfConditions;
    this.traffic = traffic;
    this.wipeApp = wipeApp;
  }

  /**
   * Returns the view passed to bind, not a fresh lookup, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false; the caller must add the returned
    // root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. A true value adds the root through addView
    // after inflation, so a null parent with true fails with a NullPointerException.
    View root = inflater.inflate(R.layout.status_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusInfoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      // Lookups run in field order. For a layout missing both satelliteCount and wipeApp, bind
      // stops at satelliteCount and only that ID is reported.
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.httpHostLl;
      LinearLayout httpHostLl = ViewBindings.findChildViewById(rootView, id);
      if (httpHostLl == null) {
        break missingId;
      }

      id = R.id.httpHostTv;
      TextView httpHostTv = ViewBindings.findChildViewById(rootView, id);
      if (httpHostTv == null) {
        break missingId;
      }

      id = R.id.lastConnectionTime;
      TextView lastConnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (lastConnectionTime == null) {
        break missingId;
      }

      id = R.id.lastDisconnectionTime;
      TextView lastDisconnectionTime = ViewBindings.findChildViewById(rootView, id);
      if (lastDisconnectionTime == null) {
        break missingId;
      }

      id = R.id.lastGpsUpdateTime;
      TextView lastGpsUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lastGpsUpdateTime == null) {
        break missingId;
      }

      id = R.id.lastLocationsSendTime;
      TextView lastLocationsSendTime = ViewBindings.findChildViewById(rootView, id);
      if (lastLocationsSendTime == null) {
        break missingId;
      }

      id = R.id.llTermsOfConditions;
      LinearLayout llTermsOfConditions = ViewBindings.findChildViewById(rootView, id);
      if (llTermsOfConditions == null) {
        break missingId;
      }

      id = R.id.pendingLocationsCount;
      TextView pendingLocationsCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingLocationsCount == null) {
        break missingId;
      }

      id = R.id.satelliteCount;
      TextView satelliteCount = ViewBindings.findChildViewById(rootView, id);
      if (satelliteCount == null) {
        break missingId;
      }

      id = R.id.sendStatus;
      AutoStateButton sendStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendStatus == null) {
        break missingId;
      }

      id = R.id.socketHostLl;
      LinearLayout socketHostLl = ViewBindings.findChildViewById(rootView, id);
      if (socketHostLl == null) {
        break missingId;
      }

      id = R.id.socketHostTv;
      TextView socketHostTv = ViewBindings.findChildViewById(rootView, id);
      if (socketHostTv == null) {
        break missingId;
      }

      id = R.id.termsOfConditions;
      TextView termsOfConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsOfConditions == null) {
        break missingId;
      }

      id = R.id.traffic;
      TextView traffic = ViewBindings.findChildViewById(rootView, id);
      if (traffic == null) {
        break missingId;
      }

      id = R.id.wipeApp;
      AutoStateButton wipeApp = ViewBindings.findChildViewById(rootView, id);
      if (wipeApp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws a ClassCastException
      // if the layout root is not a LinearLayout.
      return new StatusInfoActivityBinding((LinearLayout) rootView, appVersion, httpHostLl,
          httpHostTv, lastConnectionTime, lastDisconnectionTime, lastGpsUpdateTime,
          lastLocationsSendTime, llTermsOfConditions, pendingLocationsCount, satelliteCount,
          sendStatus, socketHostLl, socketHostTv, termsOfConditions, traffic, wipeApp);
    }
    // id holds whichever lookup broke out; getResourceName turns it into the package-qualified
    // entry name, such as one ending in id/traffic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the route_points_alert_dialog layout: a LinearLayout root with street
 * texts for points a to e, separator views for points b to e, a close button of type
 * AutoStateButton and a message text. inflate and bind both end in bind. bind finds every child by
 * id, throws if any one is absent, and otherwise builds the object through the private
 * constructor. Every street text, line and the button are required, so a layout that drops one of
 * them makes bind throw on every call until the matching field is removed here too.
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

/**
 * Point a has no line view, so the four separator fields pair only with the streets of points b to
 * e.
 */
public final class RoutePointsAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aPointStreet;

  @NonNull
  public final TextView bPointStreet;

  /**
   * Typed as a plain View, so only methods that View itself declares are available without a cast.
   */
  @NonNull
  public final View bPointStreetLine;

  @NonNull
  public final TextView cPointStreet;

  @NonNull
  public final View cPointStreetLine;

  /**
   * Typed as AutoStateButton. If the layout holds a view of an unrelated class under closeButton,
   * bind fails with a ClassCastException when the looked-up view is assigned to this type.
   */
  @NonNull
  public final AutoStateButton closeButton;

  @NonNull
  public final TextView dPointStreet;

  @NonNull
  public final View dPointStreetLine;

  @NonNull
  public final TextView ePointStreet;

  @NonNull
  public final View ePointStreetLine;

  @NonNull
  public final TextView tvTypeMessage;

  /**
   * Takes the views in the order bind finds them. Swapping two arguments of the same type would
   * still compile but would bind the wrong views, for example bPointStreet and cPointStreet.
   */
  private RoutePointsAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aPointStreet, @NonNull TextView bPointStreet,
      @NonNull View bPointStreetLine, @NonNull TextView cPointStreet,
      @NonNull View cPointStreetLine, @NonNull AutoStateButton closeButton,
      @NonNull TextView dPointStreet, @NonNull View dPointStreetLine,
      @NonNull TextView ePointStreet, @NonNull View ePointStreetLine,
      @NonNull TextView tvTypeMessage) {
    this.rootView = rootView;
    this.aPointStreet = aPointStreet;
    this.bPointStreet = bPointStreet;
    this.bPointStreetLine = bPointStreetLine;
    this.cPointStreet = cPointStreet;
    this.cPointStreetLine = cPointStreetLine;
    this.closeButton = closeButton;
    this.dPointStreet = dPointStreet;
    this.dPointStreetLine = dPointStreetLine;
    this.ePointStreet = ePointStreet;
    this.ePointStreetLine = ePointStreetLine;
    this.tvTypeMessage = tvTypeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root, for example
   * as a dialog's content.
   */
  @NonNull
  public static RoutePointsAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then attaches by hand, so bind always gets the layout's
   * own root. A non-null parent only supplies layout params unless attachToParent is true.
   */
  @NonNull
  public static RoutePointsAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.route_points_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Tries aPointStreet first and tvTypeMessage last. The first id not found ends the block, and
   * the code after it reports that id.
   */
  @NonNull
  public static RoutePointsAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aPointStreet;
      TextView aPointStreet = ViewBindings.findChildViewById(rootView, id);
      if (aPointStreet == null) {
        break missingId;
      }

      id = R.id.bPointStreet;
      TextView bPointStreet = ViewBindings.findChildViewById(rootView, id);
      if (bPointStreet == null) {
        break missingId;
      }

      id = R.id.bPointStreetLine;
      View bPointStreetLine = ViewBindings.findChildViewById(rootView, id);
      if (bPointStreetLine == null) {
        break missingId;
      }

      id = R.id.cPointStreet;
      TextView cPointStreet = ViewBindings.findChildViewById(rootView, id);
      if (cPointStreet == null) {
        break missingId;
      }

      id = R.id.cPointStreetLine;
      View cPointStreetLine = ViewBindings.findChildViewById(rootView, id);
      if (cPointStreetLine == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AutoStateButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dPointStreet;
      TextView dPointStreet = ViewBindings.findChildViewById(rootView, id);
      if (dPointStreet == null) {
        break missingId;
      }

      id = R.id.dPointStreetLine;
      View dPointStreetLine = ViewBindings.findChildViewById(rootView, id);
      if (dPointStreetLine == null) {
        break missingId;
      }

      id = R.id.ePointStreet;
      TextView ePointStreet = ViewBindings.findChildViewById(rootView, id);
      if (ePointStreet == null) {
        break missingId;
      }

      id = R.id.ePointStreetLine;
      View ePointStreetLine = ViewBindings.findChildViewById(rootView, id);
      if (ePointStreetLine == null) {
        break missingId;
      }

      id = R.id.tvTypeMessage;
      TextView tvTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeMessage == null) {
        break missingId;
      }

      return new RoutePointsAlertDialogBinding((LinearLayout) rootView, aPointStreet, bPointStreet,
          bPointStreetLine, cPointStreet, cPointStreetLine, closeButton, dPointStreet,
          dPointStreetLine, ePointStreet, ePointStreetLine, tvTypeMessage);
    }
    // getResourceName turns the failing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

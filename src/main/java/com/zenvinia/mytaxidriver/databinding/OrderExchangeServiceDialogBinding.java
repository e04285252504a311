/*
 * Wraps the order_exchange_service_dialog layout, a ConstraintLayout whose accept button, close
 * arrow, route, tariff, time, surge, comment and distance fields, barriers, groups and spacer
 * views callers reach as typed fields. Both inflate overloads inflate the tree and pass its root
 * to bind. bind looks up each required child by id in a fixed order, gives up at the first absent
 * one with an exception naming it, and otherwise calls the private constructor. The
 * bottomSheetLayout field is not looked up at all: bind reuses the root for it, so it and getRoot
 * return the same object.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

/**
 * Every field is final and set once by the constructor, so a binding never switches to a different
 * view tree.
 */
public final class OrderExchangeServiceDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoStateButton acceptButton;

  /**
   * Barrier and Group are ConstraintLayout helpers, but they are views too, so bind finds and
   * checks them the same way as the visible widgets.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierTime;

  /**
   * Holds the same object as rootView, because bind casts the root into it instead of searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout bottomSheetLayout;

  @NonNull
  public final TextView distance;

  @NonNull
  public final Group groupAc;

  @NonNull
  public final Group groupComment;

  @NonNull
  public final Group groupSurge;

  @NonNull
  public final ImageButton ivArrowCloseDialog;

  /**
   * A child ConstraintLayout found by id under the root; it is a separate object from rootView and
   * bottomSheetLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Typed as plain View, so any widget type carrying this id passes the lookup.
   */
  @NonNull
  public final View stubView0;

  @NonNull
  public final View stubView2;

  @NonNull
  public final View stubViewSurgeAc;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvFromStreet;

  @NonNull
  public final TextView tvRouteDestinations;

  @NonNull
  public final TextView tvSurge;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStreet;

  /**
   * Private, so every instance comes from bind after all of its lookups have passed; the
   * constructor only stores the references.
   */
  private OrderExchangeServiceDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoStateButton acceptButton, @NonNull Barrier barrier,
      @NonNull Barrier barrierTime, @NonNull ConstraintLayout bottomSheetLayout,
      @NonNull TextView distance, @NonNull Group groupAc, @NonNull Group groupComment,
      @NonNull Group groupSurge, @NonNull ImageButton ivArrowCloseDialog,
      @NonNull ConstraintLayout mainLayout, @NonNull View stubView0, @NonNull View stubView2,
      @NonNull View stubViewSurgeAc, @NonNull TextView tvAc, @NonNull TextView tvComment,
      @NonNull TextView tvFromStreet, @NonNull TextView tvRouteDestinations,
      @NonNull TextView tvSurge, @NonNull TextView tvTariff, @NonNull TextView tvTime,
      @NonNull TextView tvToStreet) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.barrier = barrier;
    this.barrierTime = barrierTime;
    this.bottomSheetLayout = bottomSheetLayout;
    this.distance = distance;
    this.groupAc = groupAc;
    this.groupComment = groupComment;
    this.groupSurge = groupSurge;
    this.ivArrowCloseDialog = ivArrowCloseDialog;
    this.mainLayout = mainLayout;
    this.stubView0 = stubView0;
    this.stubView2 = stubView2;
    this.stubViewSurgeAc = stubViewSurgeAc;
    this.tvAc = tvAc;
    this.tvComment = tvComment;
    this.tvFromStreet = tvFromStreet;
    this.tvRouteDestinations = tvRouteDestinations;
    this.tvSurge = tvSurge;
    this.tvTariff = tvTariff;
    this.tvTime = tvTime;
    this.tvToStreet = tvToStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderExchangeServiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose XML layout_ attributes are not applied, because there is no
    // parent to build layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderExchangeServiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root rather than the
    // parent; addView below performs the attach. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.order_exchange_service_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderExchangeServiceDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // Control reaches the code after this block only through a break, so the exception below fires
    // only when a lookup returned null.
    missingId: {
      id = R.id.acceptButton;
      AutoStateButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier_time;
      Barrier barrierTime = ViewBindings.findChildViewById(rootView, id);
      if (barrierTime == null) {
        break missingId;
      }

      // No id check happens here because the root is the view being bound, not one of its
      // children. The cast comes after the first three lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only when acceptButton, barrier and
      // barrier_time have all been found.
      ConstraintLayout bottomSheetLayout = (ConstraintLayout) rootView;

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.group_ac;
      Group groupAc = ViewBindings.findChildViewById(rootView, id);
      if (groupAc == null) {
        break missingId;
      }

      id = R.id.group_comment;
      Group groupComment = ViewBindings.findChildViewById(rootView, id);
      if (groupComment == null) {
        break missingId;
      }

      id = R.id.group_surge;
      Group groupSurge = ViewBindings.findChildViewById(rootView, id);
      if (groupSurge == null) {
        break missingId;
      }

      id = R.id.ivArrowCloseDialog;
      ImageButton ivArrowCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCloseDialog == null) {
        break missingId;
      }

      // Named like a layout, but it is searched for as a child, so the root's own id could not
      // satisfy this lookup.
      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.stub_view0;
      View stubView0 = ViewBindings.findChildViewById(rootView, id);
      if (stubView0 == null) {
        break missingId;
      }

      id = R.id.stub_view_2;
      View stubView2 = ViewBindings.findChildViewById(rootView, id);
      if (stubView2 == null) {
        break missingId;
      }

      // If both this view and tv_ac were absent, bind would stop here and report only
      // stub_view_surge_ac, since lookups run top to bottom.
      id = R.id.stub_view_surge_ac;
      View stubViewSurgeAc = ViewBindings.findChildViewById(rootView, id);
      if (stubViewSurgeAc == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvFromStreet;
      TextView tvFromStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStreet == null) {
        break missingId;
      }

      id = R.id.tv_route_destinations;
      TextView tvRouteDestinations = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDestinations == null) {
        break missingId;
      }

      id = R.id.tvSurge;
      TextView tvSurge = ViewBindings.findChildViewById(rootView, id);
      if (tvSurge == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvToStreet;
      TextView tvToStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvToStreet == null) {
        break missingId;
      }

      // The root is cast again even though bottomSheetLayout already holds the same cast
      // reference, so both constructor arguments refer to one view.
      return new OrderExchangeServiceDialogBinding((ConstraintLayout) rootView, acceptButton,
          barrier, barrierTime, bottomSheetLayout, distance, groupAc, groupComment, groupSurge,
          ivArrowCloseDialog, mainLayout, stubView0, stubView2, stubViewSurgeAc, tvAc, tvComment,
          tvFromStreet, tvRouteDestinations, tvSurge, tvTariff, tvTime, tvToStreet);
    }
    // Uses the id left by the failed step; a missing group_comment, for instance, makes the
    // message carry that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

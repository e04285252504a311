/*
 * Wraps the order_bottom_sheet_departure layout, whose root is a ConstraintLayout, and gives
 * callers typed, non-null references to 35 of its descendants: TextViews, five Groups, a Barrier,
 * an ImageButton and five plain Views. Callers get an instance either by inflating the layout
 * through one of the two inflate methods or by handing an already-inflated root to bind, and both
 * paths end in bind. bind looks up every child by id and builds the object only when all are
 * present; otherwise it throws. The references are final once built, so they keep pointing at
 * these same view instances for the life of the object.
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

public final class OrderBottomSheetDepartureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView chronometer;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView dotApartment;

  @NonNull
  public final TextView dotEntrance;

  @NonNull
  public final TextView dotFloor;

  @NonNull
  public final TextView dotIntercom;

  /**
   * One of five Groups. Setting a Group's visibility applies it to every view the Group references
   * in the layout, so each of these shows or hides a set of views in one call.
   */
  @NonNull
  public final Group groupAc;

  @NonNull
  public final Group groupComment;

  @NonNull
  public final Group groupDoor;

  @NonNull
  public final Group groupIcDoor;

  @NonNull
  public final Group groupSurge;

  @NonNull
  public final ImageButton ivArrowHideShowMap;

  @NonNull
  public final TextView labelApartment;

  @NonNull
  public final TextView labelEntrance;

  @NonNull
  public final TextView labelFloor;

  @NonNull
  public final TextView labelIntercom;

  /**
   * Typed only as View, so the layout may use any view class under these ids, and code needs a
   * cast to reach anything beyond View methods.
   */
  @NonNull
  public final View stubView0;

  @NonNull
  public final View stubView1;

  /**
   * Bound from id stub_view_2, while stubView21 is bound from stub_view2. The two ids differ by
   * one underscore, so renaming either in the layout changes which field gets which view.
   */
  @NonNull
  public final View stubView2;

  @NonNull
  public final View stubView21;

  @NonNull
  public final View stubViewSurgeAc;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvApartment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDoorToDoor;

  @NonNull
  public final TextView tvEntrance;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvFromStreet;

  @NonNull
  public final TextView tvIntercom;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvRouteDestinations;

  @NonNull
  public final TextView tvSurge;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvToStreet;

  /**
   * Private so that instances come only from bind, after all lookups succeed. Many arguments share
   * the TextView or View type, so swapping two of them at the call in bind would still compile but
   * point fields at the wrong views.
   */
  private OrderBottomSheetDepartureBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull TextView chronometer, @NonNull TextView distance,
      @NonNull TextView dotApartment, @NonNull TextView dotEntrance, @NonNull TextView dotFloor,
      @NonNull TextView dotIntercom, @NonNull Group groupAc, @NonNull Group groupComment,
      @NonNull Group groupDoor, @NonNull Group groupIcDoor, @NonNull Group groupSurge,
      @NonNull ImageButton ivArrowHideShowMap, @NonNull TextView labelApartment,
      @NonNull TextView labelEntrance, @NonNull TextView labelFloor, @NonNull TextView labelIntercom,
      @NonNull View stubView0, @NonNull View stubView1, @NonNull View stubView2,
      @NonNull View stubView21, @NonNull View stubViewSurgeAc, @NonNull TextView tvAc,
      @NonNull TextView tvApartment, @NonNull TextView tvComment, @NonNull TextView tvDoorToDoor,
      @NonNull TextView tvEntrance, @NonNull TextView tvFloor, @NonNull TextView tvFromStreet,
      @NonNull TextView tvIntercom, @NonNull TextView tvMileage, @NonNull TextView tvRouteDestinations,
      @NonNull TextView tvSurge, @NonNull TextView tvTariff, @NonNull TextView tvToStreet) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chronometer = chronometer;
    this.distance = distance;
    this.dotApartment = dotApartment;
    this.dotEntrance = dotEntrance;
    this.dotFloor = dotFloor;
    this.dotIntercom = dotIntercom;
    this.groupAc = groupAc;
    this.groupComment = groupComment;
    this.groupDoor = groupDoor;
    this.groupIcDoor = groupIcDoor;
    this.groupSurge = groupSurge;
    this.ivArrowHideShowMap = ivArrowHideShowMap;
    this.labelApartment = labelApartment;
    this.labelEntrance = labelEntrance;
    this.labelFloor = labelFloor;
    this.labelIntercom = labelIntercom;
    this.stubView0 = stubView0;
    this.stubView1 = stubView1;
    this.stubView2 = stubView2;
    this.stubView21 = stubView21;
    this.stubViewSurgeAc = stubViewSurgeAc;
    this.tvAc = tvAc;
    this.tvApartment = tvApartment;
    this.tvComment = tvComment;
    this.tvDoorToDoor = tvDoorToDoor;
    this.tvEntrance = tvEntrance;
    this.tvFloor = tvFloor;
    this.tvFromStreet = tvFromStreet;
    this.tvIntercom = tvIntercom;
    this.tvMileage = tvMileage;
    this.tvRouteDestinations = tvRouteDestinations;
    this.tvSurge = tvSurge;
    this.tvTariff = tvTariff;
    this.tvToStreet = tvToStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Does no lookup; it returns the root captured by bind, which is the view to add to a window
    // or container for the bound children to appear.
    return rootView;
  }

  @NonNull
  public static OrderBottomSheetDepartureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build LayoutParams from, so the root's layout_
    // attributes in XML are dropped and the caller must set params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomSheetDepartureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams and the returned
    // view is the layout root rather than the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.order_bottom_sheet_departure, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate variants end here, so a layout lacking any bound id fails with the same
    // exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static OrderBottomSheetDepartureBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView and returns the match cast to the
      // declared type. A view with this id but another class therefore fails with
      // ClassCastException here, not with the missing-view message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        // Breaking out skips every later lookup, so only the first missing id in field order is
        // reported. A layout lacking both distance and tv_surge names distance.
        break missingId;
      }

      id = R.id.chronometer;
      TextView chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.dot_apartment;
      TextView dotApartment = ViewBindings.findChildViewById(rootView, id);
      if (dotApartment == null) {
        break missingId;
      }

      id = R.id.dot_entrance;
      TextView dotEntrance = ViewBindings.findChildViewById(rootView, id);
      if (dotEntrance == null) {
        break missingId;
      }

      id = R.id.dot_floor;
      TextView dotFloor = ViewBindings.findChildViewById(rootView, id);
      if (dotFloor == null) {
        break missingId;
      }

      id = R.id.dot_intercom;
      TextView dotIntercom = ViewBindings.findChildViewById(rootView, id);
      if (dotIntercom == null) {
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

      id = R.id.group_door;
      Group groupDoor = ViewBindings.findChildViewById(rootView, id);
      if (groupDoor == null) {
        break missingId;
      }

      id = R.id.group_ic_door;
      Group groupIcDoor = ViewBindings.findChildViewById(rootView, id);
      if (groupIcDoor == null) {
        break missingId;
      }

      id = R.id.group_surge;
      Group groupSurge = ViewBindings.findChildViewById(rootView, id);
      if (groupSurge == null) {
        break missingId;
      }

      id = R.id.ivArrowHideShowMap;
      ImageButton ivArrowHideShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHideShowMap == null) {
        break missingId;
      }

      id = R.id.label_apartment;
      TextView labelApartment = ViewBindings.findChildViewById(rootView, id);
      if (labelApartment == null) {
        break missingId;
      }

      id = R.id.label_entrance;
      TextView labelEntrance = ViewBindings.findChildViewById(rootView, id);
      if (labelEntrance == null) {
        break missingId;
      }

      id = R.id.label_floor;
      TextView labelFloor = ViewBindings.findChildViewById(rootView, id);
      if (labelFloor == null) {
        break missingId;
      }

      id = R.id.label_intercom;
      TextView labelIntercom = ViewBindings.findChildViewById(rootView, id);
      if (labelIntercom == null) {
        break missingId;
      }

      id = R.id.stub_view0;
      View stubView0 = ViewBindings.findChildViewById(rootView, id);
      if (stubView0 == null) {
        break missingId;
      }

      id = R.id.stub_view1;
      View stubView1 = ViewBindings.findChildViewById(rootView, id);
      if (stubView1 == null) {
        break missingId;
      }

      id = R.id.stub_view_2;
      View stubView2 = ViewBindings.findChildViewById(rootView, id);
      if (stubView2 == null) {
        break missingId;
      }

      id = R.id.stub_view2;
      View stubView21 = ViewBindings.findChildViewById(rootView, id);
      if (stubView21 == null) {
        break missingId;
      }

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

      id = R.id.tvApartment;
      TextView tvApartment = ViewBindings.findChildViewById(rootView, id);
      if (tvApartment == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_door_to_door;
      TextView tvDoorToDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorToDoor == null) {
        break missingId;
      }

      id = R.id.tvEntrance;
      TextView tvEntrance = ViewBindings.findChildViewById(rootView, id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = R.id.tvFloor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tvFromStreet;
      TextView tvFromStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStreet == null) {
        break missingId;
      }

      id = R.id.tvIntercom;
      TextView tvIntercom = ViewBindings.findChildViewById(rootView, id);
      if (tvIntercom == null) {
        break missingId;
      }

      id = R.id.tvMileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_route_destinations;
      TextView tvRouteDestinations = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteDestinations == null) {
        break missingId;
      }

      id = R.id.tv_surge;
      TextView tvSurge = ViewBindings.findChildViewById(rootView, id);
      if (tvSurge == null) {
        break missingId;
      }

      id = R.id.tvTariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tvToStreet;
      TextView tvToStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvToStreet == null) {
        break missingId;
      }

      // Reached only after all 35 lookups succeed, and only then is the root cast. A root that is
      // not a ConstraintLayout fails with ClassCastException even when every child exists.
      return new OrderBottomSheetDepartureBinding((ConstraintLayout) rootView, barrier, chronometer,
          distance, dotApartment, dotEntrance, dotFloor, dotIntercom, groupAc, groupComment,
          groupDoor, groupIcDoor, groupSurge, ivArrowHideShowMap, labelApartment, labelEntrance,
          labelFloor, labelIntercom, stubView0, stubView1, stubView2, stubView21, stubViewSurgeAc,
          tvAc, tvApartment, tvComment, tvDoorToDoor, tvEntrance, tvFloor, tvFromStreet,
          tvIntercom, tvMileage, tvRouteDestinations, tvSurge, tvTariff, tvToStreet);
    }
    // Reached only through a break, so id always holds an id from R. getResourceName gives the
    // "package:type/entry" form, e.g. "com.zenvinia.mytaxidriver:id/barrier" when the barrier is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with no return value, so a caller that wants to survive a
    // mismatched layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the order_bottom_sheet layout, rooted in a ConstraintLayout, to typed fields for all
 * its required children: a Barrier, a Chronometer, five Groups, an ImageButton, plain spacer Views
 * and many TextViews. inflate builds the tree and passes the root to bind. bind looks up every
 * child by id in the fixed order listed and constructs the binding only when every lookup
 * succeeds. At the first missing view it leaves the lookup block and throws a NullPointerException
 * carrying that id's resource name. Callers read the fields after binding, and getRoot returns the
 * ConstraintLayout for placing on screen.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

public final class OrderBottomSheetBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper positioned from the views it references; it is bound
   * like any other child and must be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Chronometer chronometer;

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
   * groupAc, groupComment, groupDoor, groupIcDoor and groupSurge are ConstraintLayout Groups;
   * setting visibility on a Group applies it to all views it references, so toggling one can hide
   * several bound views at once.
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

  /**
   * Bound as an ImageButton, so the layout entry with this id must be that type or the lookup's
   * assignment throws ClassCastException.
   */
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
   * The stub fields are typed as plain View, so bind accepts any widget type at these ids.
   */
  @NonNull
  public final View stubView0;

  @NonNull
  public final View stubView1;

  /**
   * Holds the view with id stub_view_2.
   */
  @NonNull
  public final View stubView2;

  /**
   * Holds the view with id stub_view2, a different id from stubView2 despite the similar name;
   * swapping the two ids in bind would silently attach the wrong views.
   */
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
  public final TextView tvRouteDestinations;

  @NonNull
  public final TextView tvSurge;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvToStreet;

  /**
   * Private so instances come only from bind, which guarantees every argument is non-null; the
   * parameter order must match the single call in bind, since many arguments share the TextView
   * type and a misordering would still compile.
   */
  private OrderBottomSheetBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Chronometer chronometer, @NonNull TextView distance, @NonNull TextView dotApartment,
      @NonNull TextView dotEntrance, @NonNull TextView dotFloor, @NonNull TextView dotIntercom,
      @NonNull Group groupAc, @NonNull Group groupComment, @NonNull Group groupDoor,
      @NonNull Group groupIcDoor, @NonNull Group groupSurge,
      @NonNull ImageButton ivArrowHideShowMap, @NonNull TextView labelApartment,
      @NonNull TextView labelEntrance, @NonNull TextView labelFloor, @NonNull TextView labelIntercom,
      @NonNull View stubView0, @NonNull View stubView1, @NonNull View stubView2,
      @NonNull View stubView21, @NonNull View stubViewSurgeAc, @NonNull TextView tvAc,
      @NonNull TextView tvApartment, @NonNull TextView tvComment, @NonNull TextView tvDoorToDoor,
      @NonNull TextView tvEntrance, @NonNull TextView tvFloor, @NonNull TextView tvFromStreet,
      @NonNull TextView tvIntercom, @NonNull TextView tvRouteDestinations,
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
    this.tvRouteDestinations = tvRouteDestinations;
    this.tvSurge = tvSurge;
    this.tvTariff = tvTariff;
    this.tvToStreet = tvToStreet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no parent-derived layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root that bind casts;
    // when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.order_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out leaves id at the first absent view in
    // this order. For example, if tvComment and tvToStreet are both missing, id equals
    // R.id.tvComment at the break and only that name appears in the exception.
    missingId: {
      // The Barrier is checked first, so its absence is reported before any other missing view.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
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

      // Groups are looked up like ordinary children, so each must be declared under the root with
      // its own id.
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

      // stub_view_2 goes into stubView2, while the next lookup puts stub_view2 into stubView21.
      id = R.id.stub_view_2;
      View stubView2 = ViewBindings.findChildViewById(rootView, id);
      if (stubView2 == null) {
        break missingId;
      }

      // A second, separate lookup; both spacer ids must exist in the layout or bind throws.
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

      // The root is cast only after all lookups succeed, so a non-ConstraintLayout root with every
      // child present throws ClassCastException here rather than the missing-view exception.
      return new OrderBottomSheetBinding((ConstraintLayout) rootView, barrier, chronometer,
          distance, dotApartment, dotEntrance, dotFloor, dotIntercom, groupAc, groupComment,
          groupDoor, groupIcDoor, groupSurge, ivArrowHideShowMap, labelApartment, labelEntrance,
          labelFloor, labelIntercom, stubView0, stubView1, stubView2, stubView21, stubViewSurgeAc,
          tvAc, tvApartment, tvComment, tvDoorToDoor, tvEntrance, tvFloor, tvFromStreet, tvIntercom,
          tvRouteDestinations, tvSurge, tvTariff, tvToStreet);
    }
    // getResourceName converts the numeric id into a package:type/entry string, so the message
    // names the view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

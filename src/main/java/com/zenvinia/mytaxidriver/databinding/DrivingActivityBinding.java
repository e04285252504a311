/*
 * Binds the views of the driving_activity layout to typed final fields so callers can reach them
 * without doing their own lookups. Either inflate overload reads the layout and hands its root to
 * bind. bind looks up each required child by id in a fixed order, then passes them all to the
 * private constructor in one call. The outermost view must be a DrawerLayout, which is held both
 * as the private root returned by getRoot and as the public drawerLayout field. If any required
 * child is absent, binding stops with an exception naming the first id not found, so no partly
 * filled instance is ever created.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.image.WebImageView;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;
import com.zenvinia.mytaxidriver.old.photon.view.ProgressButton;

/**
 * Instances only hold references: every field is final and set once, and the constructor is
 * private, so bind is the only way to build one.
 */
public final class DrivingActivityBinding implements ViewBinding {
  /**
   * Same object as drawerLayout; it is kept private and exposed through getRoot to meet the
   * ViewBinding contract.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout additionalOffer;

  @NonNull
  public final ProgressButton arrivedButton;

  /**
   * A ConstraintLayout helper that lines up against the farthest edge of the views it references
   * and draws nothing itself, yet bind still requires it to be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AutoStateButton btnNavigation;

  @NonNull
  public final AppCompatCheckBox btnWaiting;

  /**
   * A nested binding rather than a view: bind wraps the chain child with
   * ChainOrderLayoutBinding.bind, so that child's own views are reached through this object.
   */
  @NonNull
  public final ChainOrderLayoutBinding chain;

  @NonNull
  public final TextView chronometer;

  @NonNull
  public final WebImageView civOrderDetailClient;

  @NonNull
  public final TextView dotApartment;

  @NonNull
  public final TextView dotEntrance;

  @NonNull
  public final TextView dotFloor;

  @NonNull
  public final TextView dotIntercom;

  /**
   * Refers to the same instance as the root; bind gets it by casting rootView rather than by a
   * child lookup, so no id check guards it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Each Group field is a ConstraintLayout helper whose visibility is applied to every view it
   * references, so toggling a group can override visibility set directly on those views.
   */
  @NonNull
  public final Group groupAc;

  @NonNull
  public final Group groupComment;

  @NonNull
  public final Group groupDoor;

  @NonNull
  public final Group groupFixedInfo;

  @NonNull
  public final Group groupIcDoor;

  @NonNull
  public final Group groupNavigation;

  @NonNull
  public final Group groupProfile;

  @NonNull
  public final Group groupSurge;

  @NonNull
  public final Group groupWaiting;

  @NonNull
  public final TextView labelApartment;

  @NonNull
  public final TextView labelEntrance;

  @NonNull
  public final TextView labelFloor;

  @NonNull
  public final TextView labelIntercom;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final ConstraintLayout navButtons;

  /**
   * The stub_view fields are plain View instances; bind checks only that they exist, not which
   * concrete class they are.
   */
  @NonNull
  public final View stubView0;

  @NonNull
  public final View stubView00;

  @NonNull
  public final View stubView01;

  @NonNull
  public final View stubView1;

  @NonNull
  public final View stubView2;

  @NonNull
  public final View stubView21;

  @NonNull
  public final View stubViewSurgeAc;

  @NonNull
  public final TextView textBorder;

  @NonNull
  public final TextView textOrderDetailNavigation;

  @NonNull
  public final TextView textOrderDetailWaiting;

  @NonNull
  public final TextView textTariffName;

  @NonNull
  public final LinearLayout toolbarLayout;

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
  public final TextView tvInfoFixedPrice;

  @NonNull
  public final TextView tvIntercom;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvOrderDetailClientName;

  @NonNull
  public final TextView tvRouteDestinations;

  @NonNull
  public final TextView tvSurge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToStreet;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Stores references only, with no checks. bind is its single caller and has already confirmed
   * every argument is non-null, so this parameter order must match the argument order in bind
   * exactly.
   */
  private DrivingActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout additionalOffer, @NonNull ProgressButton arrivedButton,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull AutoStateButton btnNavigation,
      @NonNull AppCompatCheckBox btnWaiting, @NonNull ChainOrderLayoutBinding chain,
      @NonNull TextView chronometer, @NonNull WebImageView civOrderDetailClient,
      @NonNull TextView dotApartment, @NonNull TextView dotEntrance, @NonNull TextView dotFloor,
      @NonNull TextView dotIntercom, @NonNull DrawerLayout drawerLayout, @NonNull Group groupAc,
      @NonNull Group groupComment, @NonNull Group groupDoor, @NonNull Group groupFixedInfo,
      @NonNull Group groupIcDoor, @NonNull Group groupNavigation, @NonNull Group groupProfile,
      @NonNull Group groupSurge, @NonNull Group groupWaiting, @NonNull TextView labelApartment,
      @NonNull TextView labelEntrance, @NonNull TextView labelFloor, @NonNull TextView labelIntercom,
      @NonNull ConstraintLayout llMain, @NonNull ConstraintLayout navButtons,
      @NonNull View stubView0, @NonNull View stubView00, @NonNull View stubView01,
      @NonNull View stubView1, @NonNull View stubView2, @NonNull View stubView21,
      @NonNull View stubViewSurgeAc, @NonNull TextView textBorder,
      @NonNull TextView textOrderDetailNavigation, @NonNull TextView textOrderDetailWaiting,
      @NonNull TextView textTariffName, @NonNull LinearLayout toolbarLayout, @NonNull TextView tvAc,
      @NonNull TextView tvApartment, @NonNull TextView tvComment, @NonNull TextView tvDoorToDoor,
      @NonNull TextView tvEntrance, @NonNull TextView tvFloor, @NonNull TextView tvFromStreet,
      @NonNull TextView tvInfoFixedPrice, @NonNull TextView tvIntercom,
      @NonNull TextView tvMileage, @NonNull TextView tvOrderDetailClientName,
      @NonNull TextView tvRouteDestinations, @NonNull TextView tvSurge, @NonNull TextView tvTime,
      @NonNull TextView tvToStreet, @NonNull TextView tvTotalCost, @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.additionalOffer = additionalOffer;
    this.arrivedButton = arrivedButton;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.btnNavigation = btnNavigation;
    this.btnWaiting = btnWaiting;
    this.chain = chain;
    this.chronometer = chronometer;
    this.civOrderDetailClient = civOrderDetailClient;
    this.dotApartment = dotApartment;
    this.dotEntrance = dotEntrance;
    this.dotFloor = dotFloor;
    this.dotIntercom = dotIntercom;
    this.drawerLayout = drawerLayout;
    this.groupAc = groupAc;
    this.groupComment = groupComment;
    this.groupDoor = groupDoor;
    this.groupFixedInfo = groupFixedInfo;
    this.groupIcDoor = groupIcDoor;
    this.groupNavigation = groupNavigation;
    this.groupProfile = groupProfile;
    this.groupSurge = groupSurge;
    this.groupWaiting = groupWaiting;
    this.labelApartment = labelApartment;
    this.labelEntrance = labelEntrance;
    this.labelFloor = labelFloor;
    this.labelIntercom = labelIntercom;
    this.llMain = llMain;
    this.navButtons = navButtons;
    this.stubView0 = stubView0;
    this.stubView00 = stubView00;
    this.stubView01 = stubView01;
    this.stubView1 = stubView1;
    this.stubView2 = stubView2;
    this.stubView21 = stubView21;
    this.stubViewSurgeAc = stubViewSurgeAc;
    this.textBorder = textBorder;
    this.textOrderDetailNavigation = textOrderDetailNavigation;
    this.textOrderDetailWaiting = textOrderDetailWaiting;
    this.textTariffName = textTariffName;
    this.toolbarLayout = toolbarLayout;
    this.tvAc = tvAc;
    this.tvApartment = tvApartment;
    this.tvComment = tvComment;
    this.tvDoorToDoor = tvDoorToDoor;
    this.tvEntrance = tvEntrance;
    this.tvFloor = tvFloor;
    this.tvFromStreet = tvFromStreet;
    this.tvInfoFixedPrice = tvInfoFixedPrice;
    this.tvIntercom = tvIntercom;
    this.tvMileage = tvMileage;
    this.tvOrderDetailClientName = tvOrderDetailClientName;
    this.tvRouteDestinations = tvRouteDestinations;
    this.tvSurge = tvSurge;
    this.tvTime = tvTime;
    this.tvToStreet = tvToStreet;
    this.tvTotalCost = tvTotalCost;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the outermost DrawerLayout, the view to hand to setContentView or to add to a
    // hierarchy.
    return rootView;
  }

  @NonNull
  public static DrivingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so the parent, if given, only supplies layout params
    // for the root. Attaching is done separately below, so the view passed to bind is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.driving_activity, parent, false);
    // When attachToParent is true, parent must not be null; passing null with true fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the new root has already been
    // added to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts a root from any source, such as a view inflated elsewhere, as long as it is a
   * DrawerLayout with every required id among its descendants. A root of another type reaches the
   * cast partway through and throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DrivingActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    // Labelled block: each failed lookup breaks out to the error path after the block, carrying
    // the id assigned just before it, and only a full pass reaches the return inside. Example: if
    // chronometer is absent, id holds R.id.chronometer at the break, the views found so far are
    // dropped, and the message names that id even if later views are also missing.
    missingId: {
      id = R.id.additionalOffer;
      // findChildViewById searches the children of rootView and their descendants, so a view may
      // sit at any depth, but rootView itself is never matched.
      LinearLayout additionalOffer = ViewBindings.findChildViewById(rootView, id);
      if (additionalOffer == null) {
        break missingId;
      }

      id = R.id.arrivedButton;
      // The result is cast to the declared type on assignment, so a view of another class under
      // this id throws ClassCastException instead of being reported as missing.
      ProgressButton arrivedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      // The layout ids use forms such as btn_navigation while the fields use btnNavigation, so
      // search the layout by the R.id name, not by the field name.
      id = R.id.btn_navigation;
      AutoStateButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_waiting;
      AppCompatCheckBox btnWaiting = ViewBindings.findChildViewById(rootView, id);
      if (btnWaiting == null) {
        break missingId;
      }

      id = R.id.chain;
      // Fetched as a plain View; its inner views are checked by the nested bind below, not by this
      // method.
      View chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }
      // Runs ChainOrderLayoutBinding's own lookups on the chain subtree. Nothing it throws is
      // caught here, so a fault inside that nested layout surfaces from this line rather than
      // through the missingId path.
      ChainOrderLayoutBinding chainBinding = ChainOrderLayoutBinding.bind(chain);

      id = R.id.chronometer;
      TextView chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.civ_order_detail_client;
      WebImageView civOrderDetailClient = ViewBindings.findChildViewById(rootView, id);
      if (civOrderDetailClient == null) {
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

      // No id lookup here, because the root itself is the drawer. The cast throws
      // ClassCastException if the layout's root has another type, and only after the thirteen
      // lookups above have already succeeded.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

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

      id = R.id.group_fixed_info;
      Group groupFixedInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupFixedInfo == null) {
        break missingId;
      }

      id = R.id.group_ic_door;
      Group groupIcDoor = ViewBindings.findChildViewById(rootView, id);
      if (groupIcDoor == null) {
        break missingId;
      }

      id = R.id.group_navigation;
      Group groupNavigation = ViewBindings.findChildViewById(rootView, id);
      if (groupNavigation == null) {
        break missingId;
      }

      id = R.id.group_profile;
      Group groupProfile = ViewBindings.findChildViewById(rootView, id);
      if (groupProfile == null) {
        break missingId;
      }

      id = R.id.group_surge;
      Group groupSurge = ViewBindings.findChildViewById(rootView, id);
      if (groupSurge == null) {
        break missingId;
      }

      id = R.id.group_waiting;
      Group groupWaiting = ViewBindings.findChildViewById(rootView, id);
      if (groupWaiting == null) {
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

      id = R.id.llMain;
      ConstraintLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      ConstraintLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.stub_view0;
      View stubView0 = ViewBindings.findChildViewById(rootView, id);
      if (stubView0 == null) {
        break missingId;
      }

      id = R.id.stub_view00;
      View stubView00 = ViewBindings.findChildViewById(rootView, id);
      if (stubView00 == null) {
        break missingId;
      }

      id = R.id.stub_view01;
      View stubView01 = ViewBindings.findChildViewById(rootView, id);
      if (stubView01 == null) {
        break missingId;
      }

      id = R.id.stub_view1;
      View stubView1 = ViewBindings.findChildViewById(rootView, id);
      if (stubView1 == null) {
        break missingId;
      }

      // stub_view_2 feeds stubView2, and the next lookup, stub_view2, feeds stubView21. The ids
      // differ only by an underscore and both are plain View, so mixing them up would bind the
      // wrong views without any error.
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

      id = R.id.textBorder;
      TextView textBorder = ViewBindings.findChildViewById(rootView, id);
      if (textBorder == null) {
        break missingId;
      }

      id = R.id.text_order_detail_navigation;
      TextView textOrderDetailNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailNavigation == null) {
        break missingId;
      }

      id = R.id.text_order_detail_waiting;
      TextView textOrderDetailWaiting = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailWaiting == null) {
        break missingId;
      }

      id = R.id.textTariffName;
      TextView textTariffName = ViewBindings.findChildViewById(rootView, id);
      if (textTariffName == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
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

      id = R.id.tv_info_fixed_price;
      TextView tvInfoFixedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoFixedPrice == null) {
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

      id = R.id.tv_order_detail_client_name;
      TextView tvOrderDetailClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailClientName == null) {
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

      id = R.id.tv_total_cost;
      TextView tvTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCost == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view exists.
      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. Many neighbours share a type,
      // such as the TextView and View runs, so a swap still compiles but binds fields to the wrong
      // views. rootView is cast again here and also passed as drawerLayout.
      return new DrivingActivityBinding((DrawerLayout) rootView, additionalOffer, arrivedButton,
          barrier, barrier1, btnNavigation, btnWaiting, chainBinding, chronometer,
          civOrderDetailClient, dotApartment, dotEntrance, dotFloor, dotIntercom, drawerLayout,
          groupAc, groupComment, groupDoor, groupFixedInfo, groupIcDoor, groupNavigation,
          groupProfile, groupSurge, groupWaiting, labelApartment, labelEntrance, labelFloor,
          labelIntercom, llMain, navButtons, stubView0, stubView00, stubView01, stubView1, stubView2,
          stubView21, stubViewSurgeAc, textBorder, textOrderDetailNavigation,
          textOrderDetailWaiting, textTariffName, toolbarLayout, tvAc, tvApartment, tvComment,
          tvDoorToDoor, tvEntrance, tvFloor, tvFromStreet, tvInfoFixedPrice, tvIntercom, tvMileage,
          tvOrderDetailClientName, tvRouteDestinations, tvSurge, tvTime, tvToStreet, tvTotalCost,
          tvWaiting);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // view as it is declared in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Because NullPointerException is unchecked, callers of inflate or bind need no throws clause,
    // and a missing view fails at bind time rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

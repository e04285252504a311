/*
 * Binds the departure_activity layout, rooted at a DrawerLayout, to typed fields. bind finds
 * eleven descendant views by ID and finds two included layouts, each wrapped in its own nested
 * binding. It also reuses the root as drawerLayout. The private constructor stores the result, so
 * every field is non-null once an instance exists. Lookups run in a fixed order, and the first
 * missing ID stops binding with a NullPointerException. Whatever a nested bind call throws
 * propagates unchanged.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.image.WebImageView;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;
import com.zenvinia.mytaxidriver.old.photon.view.ProgressButton;

import org.maplibre.android.maps.MapView;

public final class DepartureActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ProgressButton arrivedButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AutoStateButton btn;

  @NonNull
  public final AutoStateButton btnNavigation;

  /**
   * Holds the included layout's binding, not its view; the views inside the included layout are
   * reached through this object.
   */
  @NonNull
  public final ChainOrderLayoutBinding chain;

  @NonNull
  public final WebImageView civOrderDetailClient;

  /**
   * The same object as the private root, exposed as a named field as well.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Group groupC;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout navButtons;

  @NonNull
  public final OrderBottomSheetDepartureBinding orderBottomSheet;

  @NonNull
  public final TextView textOrderDetailComment;

  @NonNull
  public final TextView textOrderDetailNavigation;

  @NonNull
  public final TextView tvOrderDetailClientName;

  /**
   * Private; only bind constructs it, after every lookup and both nested bind calls have
   * succeeded.
   */
  private DepartureActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ProgressButton arrivedButton, @NonNull Barrier barrier, @NonNull AutoStateButton btn,
      @NonNull AutoStateButton btnNavigation, @NonNull ChainOrderLayoutBinding chain,
      @NonNull WebImageView civOrderDetailClient, @NonNull DrawerLayout drawerLayout,
      @NonNull Group groupC, @NonNull MapView map, @NonNull LinearLayout navButtons,
      @NonNull OrderBottomSheetDepartureBinding orderBottomSheet,
      @NonNull TextView textOrderDetailComment, @NonNull TextView textOrderDetailNavigation,
      @NonNull TextView tvOrderDetailClientName) {
    this.rootView = rootView;
    this.arrivedButton = arrivedButton;
    this.barrier = barrier;
    this.btn = btn;
    this.btnNavigation = btnNavigation;
    this.chain = chain;
    this.civOrderDetailClient = civOrderDetailClient;
    this.drawerLayout = drawerLayout;
    this.groupC = groupC;
    this.map = map;
    this.navButtons = navButtons;
    this.orderBottomSheet = orderBottomSheet;
    this.textOrderDetailComment = textOrderDetailComment;
    this.textOrderDetailNavigation = textOrderDetailNavigation;
    this.tvOrderDetailClientName = tvOrderDetailClientName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DepartureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DepartureActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's DrawerLayout rather than parent, which bind
    // casts. A given parent still supplies LayoutParams for that view.
    View root = inflater.inflate(R.layout.departure_activity, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks views up below rootView. rootView itself must be a DrawerLayout, since it is cast twice.
   */
  @NonNull
  public static DepartureActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.arrivedButton;
      ProgressButton arrivedButton = ViewBindings.findChildViewById(rootView, id);
      if (arrivedButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn;
      AutoStateButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_navigation;
      AutoStateButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.chain;
      // Fetched as a plain View because only its binding is kept. ChainOrderLayoutBinding.bind
      // then resolves the views inside it, and anything it throws leaves this method directly,
      // bypassing the missingId report.
      View chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }
      ChainOrderLayoutBinding binding_chain = ChainOrderLayoutBinding.bind(chain);

      id = R.id.civ_order_detail_client;
      WebImageView civOrderDetailClient = ViewBindings.findChildViewById(rootView, id);
      if (civOrderDetailClient == null) {
        break missingId;
      }

      // The drawer is the root, not a descendant, so it is cast rather than searched for. id is
      // not updated because this step has no break.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.group_c;
      Group groupC = ViewBindings.findChildViewById(rootView, id);
      if (groupC == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.navButtons;
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.order_bottom_sheet;
      // Same pattern as chain: the found view is handed to OrderBottomSheetDepartureBinding.bind,
      // and only the nested binding is kept.
      View orderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomSheet == null) {
        break missingId;
      }
      OrderBottomSheetDepartureBinding binding_orderBottomSheet = OrderBottomSheetDepartureBinding.bind(orderBottomSheet);

      id = R.id.text_order_detail_comment;
      TextView textOrderDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailComment == null) {
        break missingId;
      }

      id = R.id.text_order_detail_navigation;
      TextView textOrderDetailNavigation = ViewBindings.findChildViewById(rootView, id);
      if (textOrderDetailNavigation == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_client_name;
      TextView tvOrderDetailClientName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDetailClientName == null) {
        break missingId;
      }

      return new DepartureActivityBinding((DrawerLayout) rootView, arrivedButton, barrier, btn,
          btnNavigation, binding_chain, civOrderDetailClient, drawerLayout, groupC, map, navButtons,
          binding_orderBottomSheet, textOrderDetailComment, textOrderDetailNavigation,
          tvOrderDetailClientName);
    }
    // Example: with arrivedButton and barrier present but btn absent, id holds R.id.btn at the
    // break, so the message ends in the form package:id/btn. Views after btn, including both
    // included layouts, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

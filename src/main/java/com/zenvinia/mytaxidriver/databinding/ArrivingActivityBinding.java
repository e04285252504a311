/*
 * Binds a layout rooted in a DrawerLayout to typed fields: a ProgressButton, two AutoStateButtons,
 * a MapLibre MapView, a WebImageView, three TextViews, a LinearLayout, constraint helpers and two
 * included layouts wrapped in their own bindings. inflate expands the resource and passes the root
 * to bind. bind searches each view in a fixed order, hands the included layouts to
 * ChainOrderLayoutBinding.bind and OrderBottomSheetBinding.bind, and builds the binding only after
 * every lookup succeeds. All fields are final and set once in the constructor.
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

public final class ArrivingActivityBinding implements ViewBinding {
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
   * Holds the binding of an included layout rather than a raw view, so its inner views are reached
   * through this object's own fields.
   */
  @NonNull
  public final ChainOrderLayoutBinding chain;

  @NonNull
  public final WebImageView civOrderDetailClient;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching for it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Group groupC;

  @NonNull
  public final MapView map;

  @NonNull
  public final LinearLayout navButtons;

  /**
   * The second included layout; like chain, it is reached through its nested binding.
   */
  @NonNull
  public final OrderBottomSheetBinding orderBottomSheet;

  @NonNull
  public final TextView textOrderDetailComment;

  @NonNull
  public final TextView textOrderDetailNavigation;

  @NonNull
  public final TextView tvOrderDetailClientName;

  private ArrivingActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull ProgressButton arrivedButton, @NonNull Barrier barrier, @NonNull AutoStateButton btn,
      @NonNull AutoStateButton btnNavigation, @NonNull ChainOrderLayoutBinding chain,
      @NonNull WebImageView civOrderDetailClient, @NonNull DrawerLayout drawerLayout,
      @NonNull Group groupC, @NonNull MapView map, @NonNull LinearLayout navButtons,
      @NonNull OrderBottomSheetBinding orderBottomSheet,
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
  public static ArrivingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArrivingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent here; the root is added to parent only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.arriving_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArrivingActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before searching, so a break leaves id on the first view not found.
    // For example, if arrivedButton through civ_order_detail_client are found but group_c is not,
    // the exception names group_c, and the later views are never checked.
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
      View chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before the later lookups, so
      // anything ChainOrderLayoutBinding.bind throws surfaces ahead of the checks for the views
      // after it.
      ChainOrderLayoutBinding binding_chain = ChainOrderLayoutBinding.bind(chain);

      id = R.id.civ_order_detail_client;
      WebImageView civOrderDetailClient = ViewBindings.findChildViewById(rootView, id);
      if (civOrderDetailClient == null) {
        break missingId;
      }

      // There is no lookup and no id update for the drawer, since it is the root itself; a root of
      // another type throws ClassCastException here instead of the missing-view exception.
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
      View orderBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (orderBottomSheet == null) {
        break missingId;
      }
      // As with chain, this nested bind runs before the three text view lookups below.
      OrderBottomSheetBinding binding_orderBottomSheet = OrderBottomSheetBinding.bind(orderBottomSheet);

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

      // This is reached only when all lookups above have succeeded; the root is cast again for the
      // private rootView field.
      return new ArrivingActivityBinding((DrawerLayout) rootView, arrivedButton, barrier, btn, btnNavigation,
          binding_chain, civOrderDetailClient, drawerLayout, groupC, map, navButtons, binding_orderBottomSheet,
          textOrderDetailComment, textOrderDetailNavigation, tvOrderDetailClientName);
    }
    // getResourceName turns the stored id into its full resource name for the message, and no
    // partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

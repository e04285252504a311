/*
 * Binds the views of the start_activity layout, whose root is a DrawerLayout, to typed final
 * fields so callers avoid repeated ID lookups. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each required child by ID and builds the instance only
 * when all of them are found; otherwise it throws, naming the first missing ID. Fields never
 * change after construction, and getRoot returns the view that was passed to bind.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zenvinia.mytaxidriver.R;

public final class StartActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the same object as the root view, because bind casts the root itself rather than looking
   * up a child.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout layoutSignOut;

  @NonNull
  public final ListView listView;

  /**
   * Holds the nav_header_view child wrapped in its own binding from NavHeaderViewBinding.bind, not
   * the raw view.
   */
  @NonNull
  public final NavHeaderViewBinding navHeaderView;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private StartActivityBinding(@NonNull DrawerLayout rootView, @NonNull Barrier barrier,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView icon,
      @NonNull ConstraintLayout layoutSignOut, @NonNull ListView listView,
      @NonNull NavHeaderViewBinding navHeaderView, @NonNull NavigationView navigation,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.drawerLayout = drawerLayout;
    this.icon = icon;
    this.layoutSignOut = layoutSignOut;
    this.listView = listView;
    this.navHeaderView = navHeaderView;
    this.navigation = navigation;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's attributes that need a container's layout params are not applied,
    // and the caller must place the returned root in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the explicit addView below. With attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.start_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a DrawerLayout fails here with a
      // ClassCastException once barrier is found, before any later ID is checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_sign_out;
      ConstraintLayout layoutSignOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignOut == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nav_header_view;
      View navHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderView == null) {
        break missingId;
      }
      // The header is bound only after its view is confirmed non-null, so a missing header is
      // reported like any other missing ID.
      NavHeaderViewBinding binding_navHeaderView = NavHeaderViewBinding.bind(navHeaderView);

      id = R.id.navigation;
      NavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new StartActivityBinding((DrawerLayout) rootView, barrier, drawerLayout, icon,
          layoutSignOut, listView, binding_navHeaderView, navigation, subTitle, title);
    }
    // Reached only through a break, so id holds the first missing ID. An example message is
    // "Missing required view with ID: com.zenvinia.mytaxidriver:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

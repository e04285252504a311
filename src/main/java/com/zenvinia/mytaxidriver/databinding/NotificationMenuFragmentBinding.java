/*
 * Connects the views of the notification_menu_fragment layout to typed fields. Both inflate
 * overloads build the view tree from that layout and pass its root to bind, which looks up each
 * required child by id and either returns a binding holding them or throws naming the first absent
 * one. The binding only keeps references, so callers read the public fields after bind returns and
 * use getRoot to place the tree on screen.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class NotificationMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: the layout's root is also exposed under this name, so changing one
   * changes the other.
   */
  @NonNull
  public final LinearLayout activityNotifications;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ListView listView;

  private NotificationMenuFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityNotifications, @NonNull TextView emptyText,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.activityNotifications = activityNotifications;
    this.emptyText = emptyText;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which bind needs; parent must be non-null whenever attachToParent is true or addView
    // throws.
    View root = inflater.inflate(R.layout.notification_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuFragmentBinding bind(@NonNull View rootView) {
    // This cast runs before any id lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before a missing child could be reported.
    LinearLayout activityNotifications = (LinearLayout) rootView;

    int id;
    // Each step stores its id before searching, so leaving the block keeps id at the first view
    // not found; if emptyText and listView are both absent, the message names only emptyText.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new NotificationMenuFragmentBinding((LinearLayout) rootView, activityNotifications,
          emptyText, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

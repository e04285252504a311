/*
 * Connects the views of the notification_menu_list_item layout to typed fields for one list row.
 * The inflate overloads build the row from the layout and pass its root to bind, which finds the
 * two text views and the unread marker by id in a fixed order. It then wraps them in a binding or
 * throws a NullPointerException naming the first view it could not find.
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

public final class NotificationMenuListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so any widget type with this id in the layout satisfies bind.
   */
  @NonNull
  public final View unreadNotification;

  /**
   * Private so that bind is the only way to get an instance, which keeps every field non-null.
   */
  private NotificationMenuListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull View unreadNotification) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.unreadNotification = unreadNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMenuListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMenuListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the row itself; with attachToParent true a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.notification_menu_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMenuListItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run tv_content, then tvTime, then unreadNotification, and id is set before each
    // search, so a break leaves id naming the first missing view.
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unreadNotification;
      View unreadNotification = ViewBindings.findChildViewById(rootView, id);
      if (unreadNotification == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-LinearLayout root with
      // every child present throws ClassCastException here.
      return new NotificationMenuListItemBinding((LinearLayout) rootView, tvContent, tvTime,
          unreadNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

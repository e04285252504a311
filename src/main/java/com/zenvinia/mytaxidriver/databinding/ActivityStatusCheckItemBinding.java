/*
 * Wraps the views of R.layout.activity_status_check_item: two ImageViews, an AutoStateButton and
 * two TextViews under a RelativeLayout root. The inflate overloads load that layout and give its
 * root to bind, and bind can also be called on a root inflated elsewhere. bind finds the five
 * children by id in a fixed order and throws on the first absent one, so callers get either a
 * fully filled binding or an exception, never a partial one.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class ActivityStatusCheckItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * instructionImage and instructionImage2 are looked up under two distinct ids, so the layout
   * needs both ImageViews for bind to succeed.
   */
  @NonNull
  public final ImageView instructionImage;

  @NonNull
  public final ImageView instructionImage2;

  @NonNull
  public final AutoStateButton moveToSettings;

  @NonNull
  public final TextView statusMessage;

  @NonNull
  public final TextView statusTitle;

  private ActivityStatusCheckItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView instructionImage, @NonNull ImageView instructionImage2,
      @NonNull AutoStateButton moveToSettings, @NonNull TextView statusMessage,
      @NonNull TextView statusTitle) {
    this.rootView = rootView;
    this.instructionImage = instructionImage;
    this.instructionImage2 = instructionImage2;
    this.moveToSettings = moveToSettings;
    this.statusMessage = statusMessage;
    this.statusTitle = statusTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatusCheckItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is neither attached nor
    // given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatusCheckItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the addView below is the only way the root joins parent.
    View root = inflater.inflate(R.layout.activity_status_check_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatusCheckItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // With statusMessage absent, for example, the chain stops after moveToSettings has been found,
    // id holds R.id.statusMessage, and the throw names that resource.
    missingId: {
      id = R.id.instructionImage;
      ImageView instructionImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionImage == null) {
        break missingId;
      }

      id = R.id.instructionImage2;
      ImageView instructionImage2 = ViewBindings.findChildViewById(rootView, id);
      if (instructionImage2 == null) {
        break missingId;
      }

      id = R.id.moveToSettings;
      AutoStateButton moveToSettings = ViewBindings.findChildViewById(rootView, id);
      if (moveToSettings == null) {
        break missingId;
      }

      id = R.id.statusMessage;
      TextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.statusTitle;
      TextView statusTitle = ViewBindings.findChildViewById(rootView, id);
      if (statusTitle == null) {
        break missingId;
      }

      return new ActivityStatusCheckItemBinding((RelativeLayout) rootView, instructionImage,
          instructionImage2, moveToSettings, statusMessage, statusTitle);
    }
    // Only reached through a break; the name is looked up in rootView's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

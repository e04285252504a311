/*
 * Binds a layout with a LinearLayout root holding two AutoStateButtons, an ImageView and a
 * TextView. inflate expands the resource and passes the root to bind. bind searches the four views
 * in field order, stops at the first one it cannot find, and throws with that view's resource
 * name.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class BordyorConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateButton btnCancel;

  @NonNull
  public final AutoStateButton btnStart;

  @NonNull
  public final ImageView icTypeMessage;

  @NonNull
  public final TextView tvNotificationMessage;

  private BordyorConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateButton btnCancel, @NonNull AutoStateButton btnStart,
      @NonNull ImageView icTypeMessage, @NonNull TextView tvNotificationMessage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnStart = btnStart;
    this.icTypeMessage = icTypeMessage;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BordyorConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BordyorConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root joins parent through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.bordyor_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BordyorConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the error: if btnCancel is present but both btnStart and icTypeMessage
      // are absent, id stays on btnStart and the message names only btnStart.
      id = R.id.btnCancel;
      AutoStateButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnStart;
      AutoStateButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.icTypeMessage;
      ImageView icTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (icTypeMessage == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      // The binding is constructed only once all four views are non-null; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new BordyorConfirmDialogBinding((LinearLayout) rootView, btnCancel, btnStart,
          icTypeMessage, tvNotificationMessage);
    }
    // The exception type is NullPointerException even though the cause is an absent view, so
    // callers catching it see the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

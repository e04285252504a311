/*
 * Wraps the payme_card_warning_dialog layout: a LinearLayout root with an AutoStateButton, an
 * ImageView and a TextView, each exposed as a final public field. inflate creates the view tree
 * and hands it to bind. bind resolves the three ids in turn and either returns a filled binding or
 * throws a NullPointerException naming the first id it could not find. Callers then reach the
 * views through the fields and getRoot.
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

public final class PaymeCardWarningDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateButton btnPayMeWarningOk;

  @NonNull
  public final ImageView icTypeMessage;

  @NonNull
  public final TextView tvNotificationMessage;

  /**
   * Stores the views exactly as bind found them; no checks are repeated here, since bind passes
   * only non-null views.
   */
  private PaymeCardWarningDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateButton btnPayMeWarningOk, @NonNull ImageView icTypeMessage,
      @NonNull TextView tvNotificationMessage) {
    this.rootView = rootView;
    this.btnPayMeWarningOk = btnPayMeWarningOk;
    this.icTypeMessage = icTypeMessage;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymeCardWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent, so the caller decides which container, such as a
    // dialog, it ends up in.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymeCardWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is deferred to the flag check below so
    // that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.payme_card_warning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymeCardWarningDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checks run in field order, so if both the button and the message text are absent, id still
      // holds btnPayMeWarningOk when the block is left and the error names that view.
      id = R.id.btnPayMeWarningOk;
      // The view under this id must be an AutoStateButton or a subclass; a view of another class
      // throws ClassCastException on this assignment instead of taking the break.
      AutoStateButton btnPayMeWarningOk = ViewBindings.findChildViewById(rootView, id);
      if (btnPayMeWarningOk == null) {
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

      // Reached only when all three lookups returned non-null; the cast requires rootView to be
      // this layout's LinearLayout root.
      return new PaymeCardWarningDialogBinding((LinearLayout) rootView, btnPayMeWarningOk,
          icTypeMessage, tvNotificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

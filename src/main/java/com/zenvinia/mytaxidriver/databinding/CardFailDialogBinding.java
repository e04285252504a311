/*
 * Binds the card failure dialog layout: a LinearLayout root holding two AutoStateButton actions, a
 * message icon and a message text. inflate builds the view tree and hands it to bind, which looks
 * up each child by id and fails fast if any is absent, so a returned binding always has every
 * field set. Callers then fill in and wire the dialog through the public fields and show it
 * through getRoot.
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

public final class CardFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateButton btnConfirm;

  @NonNull
  public final AutoStateButton btnLater;

  @NonNull
  public final ImageView icTypeMessage;

  @NonNull
  public final TextView tvNotificationMessage;

  private CardFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateButton btnConfirm, @NonNull AutoStateButton btnLater,
      @NonNull ImageView icTypeMessage, @NonNull TextView tvNotificationMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnLater = btnLater;
    this.icTypeMessage = icTypeMessage;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent only supplies layout
    // params and the call returns the layout's own root rather than the parent; attaching is done
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFailDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      // Lookups run in a fixed order, so the error names the first missing view: with btnConfirm
      // present but btnLater absent, id still holds R.id.btnLater when the block is left.
      AutoStateButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnLater;
      AutoStateButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new CardFailDialogBinding((LinearLayout) rootView, btnConfirm, btnLater, icTypeMessage,
          tvNotificationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

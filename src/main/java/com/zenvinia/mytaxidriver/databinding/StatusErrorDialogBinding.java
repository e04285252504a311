/*
 * Binds the status_error_dialog layout, a LinearLayout root holding two BaseButton children and a
 * client-name TextView, to final fields. inflate inflates the layout, optionally adds it to a
 * parent, and passes the root to bind. bind looks up btn_cancel, btn_done and clientName in that
 * order and throws a NullPointerException naming the first one that is absent.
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
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

public final class StatusErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton btnCancel;

  @NonNull
  public final BaseButton btnDone;

  @NonNull
  public final TextView clientName;

  private StatusErrorDialogBinding(@NonNull LinearLayout rootView, @NonNull BaseButton btnCancel,
      @NonNull BaseButton btnDone, @NonNull TextView clientName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.clientName = clientName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the parent's layout params
    // for the root. It also means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.status_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusErrorDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      BaseButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new StatusErrorDialogBinding((LinearLayout) rootView, btnCancel, btnDone, clientName);
    }
    // Only a break reaches this line. If btn_done is absent, id still holds R.id.btn_done and the
    // message ends in "id/btn_done".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

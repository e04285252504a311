/*
 * Connects the order_alert_dialog layout to typed fields for its three buttons, icon, nested
 * button row and message text. The inflate overloads build the tree and pass its root to bind.
 * bind searches for each required child by id in a fixed order and constructs the binding only
 * when all six are found. Otherwise it stops at the first missing one and throws a
 * NullPointerException carrying that id's resource name. Callers read the public fields after
 * binding and use getRoot for the dialog's content view.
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

public final class OrderAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnNavigation, btnNo and closeButton are typed as AutoStateButton, so the layout entries with
   * these ids must be that class or a subclass; otherwise the assignment from the generic lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AutoStateButton btnNavigation;

  @NonNull
  public final AutoStateButton btnNo;

  @NonNull
  public final AutoStateButton closeButton;

  @NonNull
  public final ImageView icTypeMessage;

  /**
   * A LinearLayout nested inside the root, found by its own id and distinct from rootView.
   */
  @NonNull
  public final LinearLayout llYesno;

  @NonNull
  public final TextView tvNotificationMessage;

  private OrderAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateButton btnNavigation, @NonNull AutoStateButton btnNo,
      @NonNull AutoStateButton closeButton, @NonNull ImageView icTypeMessage,
      @NonNull LinearLayout llYesno, @NonNull TextView tvNotificationMessage) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
    this.btnNo = btnNo;
    this.closeButton = closeButton;
    this.icTypeMessage = icTypeMessage;
    this.llYesno = llYesno;
    this.tvNotificationMessage = tvNotificationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects; attaching
    // is done by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.order_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_navigation, btn_no, closeButton, icTypeMessage, ll_yesno,
    // tvNotificationMessage, and id is updated before each search. If btn_no and ll_yesno are both
    // absent, id still equals R.id.btn_no at the break and only btn_no is named.
    missingId: {
      id = R.id.btn_navigation;
      AutoStateButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btn_no;
      AutoStateButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.closeButton;
      AutoStateButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.icTypeMessage;
      ImageView icTypeMessage = ViewBindings.findChildViewById(rootView, id);
      if (icTypeMessage == null) {
        break missingId;
      }

      id = R.id.ll_yesno;
      LinearLayout llYesno = ViewBindings.findChildViewById(rootView, id);
      if (llYesno == null) {
        break missingId;
      }

      id = R.id.tvNotificationMessage;
      TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationMessage == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a wrong root type surfaces
      // only when every child is present.
      return new OrderAlertDialogBinding((LinearLayout) rootView, btnNavigation, btnNo, closeButton,
          icTypeMessage, llYesno, tvNotificationMessage);
    }
    // getResourceName turns the numeric id into a package:type/entry string, making the exception
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the order_menu_dialog layout into typed fields: the dialog's buttons, its
 * client image and text views, under a LinearLayout root. An instance comes from inflate, which
 * inflates the layout and passes its root to bind, or from bind directly. bind finds each of the
 * nine required children in turn and either builds the instance or throws, naming the first
 * missing ID.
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
import com.zenvinia.mytaxidriver.old.photon.image.WebImageView;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

public final class OrderMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * BaseButton and WebImageView come from this app's own packages. The layout elements must be
   * those types or their subclasses, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final BaseButton btnAddressClient;

  @NonNull
  public final BaseButton callButton;

  @NonNull
  public final WebImageView civOrderDetailClient;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final BaseButton closeButton;

  @NonNull
  public final BaseButton declineButton;

  @NonNull
  public final LinearLayout llClientImage;

  @NonNull
  public final BaseButton orderHintButton;

  @NonNull
  public final TextView orderNumber;

  /**
   * The constructor is private, and only bind calls it, after every argument has been checked as
   * non-null.
   */
  private OrderMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton btnAddressClient, @NonNull BaseButton callButton,
      @NonNull WebImageView civOrderDetailClient, @NonNull TextView clientName,
      @NonNull BaseButton closeButton, @NonNull BaseButton declineButton,
      @NonNull LinearLayout llClientImage, @NonNull BaseButton orderHintButton,
      @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.btnAddressClient = btnAddressClient;
    this.callButton = callButton;
    this.civOrderDetailClient = civOrderDetailClient;
    this.clientName = clientName;
    this.closeButton = closeButton;
    this.declineButton = declineButton;
    this.llClientImage = llClientImage;
    this.orderHintButton = orderHintButton;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Inflation always passes false so that
   * the layout root, not parent, goes to bind, and the attach is done afterwards with addView.
   */
  @NonNull
  public static OrderMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderMenuDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to that view's ID, which skips the
    // constructor.
    missingId: {
      id = R.id.btn_address_client;
      BaseButton btnAddressClient = ViewBindings.findChildViewById(rootView, id);
      if (btnAddressClient == null) {
        break missingId;
      }

      id = R.id.callButton;
      BaseButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.civ_order_detail_client;
      WebImageView civOrderDetailClient = ViewBindings.findChildViewById(rootView, id);
      if (civOrderDetailClient == null) {
        break missingId;
      }

      id = R.id.clientName;
      TextView clientName = ViewBindings.findChildViewById(rootView, id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.closeButton;
      BaseButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.declineButton;
      BaseButton declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.ll_client_image;
      LinearLayout llClientImage = ViewBindings.findChildViewById(rootView, id);
      if (llClientImage == null) {
        break missingId;
      }

      id = R.id.orderHintButton;
      BaseButton orderHintButton = ViewBindings.findChildViewById(rootView, id);
      if (orderHintButton == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A root of another type passes all the lookups and
      // then fails on this cast.
      return new OrderMenuDialogBinding((LinearLayout) rootView, btnAddressClient, callButton,
          civOrderDetailClient, clientName, closeButton, declineButton, llClientImage,
          orderHintButton, orderNumber);
    }
    // For example, if declineButton is absent but the five views before it were found, the message
    // names the declineButton ID and the views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

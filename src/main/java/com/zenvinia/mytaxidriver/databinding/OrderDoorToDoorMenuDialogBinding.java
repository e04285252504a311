/*
 * Wraps the order_door_to_door_menu_dialog layout so callers reach its call, close and decline
 * buttons, the client picture and the text fields as typed fields instead of repeated lookups.
 * Either inflate overload creates the view tree and hands its root to bind. bind finds each
 * required child by id, stops at the first one absent, and only then builds the instance through
 * the private constructor. Because bind is the constructor's only caller, every public field of a
 * returned binding points at a view inside the same root that getRoot returns.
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
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

/**
 * An instance holds nothing but final view references, so it stays tied to the one tree it was
 * bound to; inflating again produces a new binding.
 */
public final class OrderDoorToDoorMenuDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton callReceiver;

  @NonNull
  public final BaseButton callSender;

  @NonNull
  public final WebImageView civOrderDetailClient;

  @NonNull
  public final TextView clientName;

  @NonNull
  public final AutoStateButton closeButton;

  @NonNull
  public final BaseButton declineButton;

  @NonNull
  public final LinearLayout llClientImage;

  @NonNull
  public final TextView orderNumber;

  /**
   * Private so the null checks in bind cannot be bypassed; it only stores the references it is
   * given.
   */
  private OrderDoorToDoorMenuDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton callReceiver, @NonNull BaseButton callSender,
      @NonNull WebImageView civOrderDetailClient, @NonNull TextView clientName,
      @NonNull AutoStateButton closeButton, @NonNull BaseButton declineButton,
      @NonNull LinearLayout llClientImage, @NonNull TextView orderNumber) {
    this.rootView = rootView;
    this.callReceiver = callReceiver;
    this.callSender = callSender;
    this.civOrderDetailClient = civOrderDetailClient;
    this.clientName = clientName;
    this.closeButton = closeButton;
    this.declineButton = declineButton;
    this.llClientImage = llClientImage;
    this.orderNumber = orderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDoorToDoorMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root comes back detached, and the layout_ attributes on the XML root are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDoorToDoorMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params built for it. Attaching is left to
    // addView below, because inflating with attach set to true would return the parent instead of
    // the layout's own root, and bind needs that root. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.order_door_to_door_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDoorToDoorMenuDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first one missing.
    int id;
    // The block is left normally only through the return at its end; every failed lookup breaks
    // out to the exception after it.
    missingId: {
      id = R.id.callReceiver;
      BaseButton callReceiver = ViewBindings.findChildViewById(rootView, id);
      if (callReceiver == null) {
        break missingId;
      }

      id = R.id.callSender;
      BaseButton callSender = ViewBindings.findChildViewById(rootView, id);
      if (callSender == null) {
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
      AutoStateButton closeButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.orderNumber;
      TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException, even after all eight lookups have succeeded.
      return new OrderDoorToDoorMenuDialogBinding((LinearLayout) rootView, callReceiver, callSender,
          civOrderDetailClient, clientName, closeButton, declineButton, llClientImage, orderNumber);
    }
    // Turns the numeric id into its resource name so the message names the view; if clientName
    // alone were absent, the message would carry that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the client_rating_activity layout: a LinearLayout root holding three rating images, three
 * AutoStateButton end-order controls, active and inactive order sections, a comment text and an
 * included chain section. The inflate overloads create the tree and pass it to bind, which looks
 * up each required child by ID and fails at once if one is absent. The resulting object holds only
 * final references, so callers read views from its fields instead of doing repeated lookups.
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

public final class ClientRatingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activeOrder;

  @NonNull
  public final ImageView btnRatingHappy;

  @NonNull
  public final ImageView btnRatingOk;

  @NonNull
  public final ImageView btnRatingSad;

  /**
   * Holds a nested binding for the chain child rather than the view itself; its root is the view
   * found under R.id.chain.
   */
  @NonNull
  public final ChainOrderLayoutBinding chain;

  @NonNull
  public final AutoStateButton endOrderButton;

  @NonNull
  public final AutoStateButton endOrderButtonBusy;

  @NonNull
  public final AutoStateButton endOrderContinue;

  @NonNull
  public final LinearLayout inactiveOrder;

  @NonNull
  public final TextView tiedComment;

  private ClientRatingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activeOrder, @NonNull ImageView btnRatingHappy,
      @NonNull ImageView btnRatingOk, @NonNull ImageView btnRatingSad,
      @NonNull ChainOrderLayoutBinding chain, @NonNull AutoStateButton endOrderButton,
      @NonNull AutoStateButton endOrderButtonBusy, @NonNull AutoStateButton endOrderContinue,
      @NonNull LinearLayout inactiveOrder, @NonNull TextView tiedComment) {
    this.rootView = rootView;
    this.activeOrder = activeOrder;
    this.btnRatingHappy = btnRatingHappy;
    this.btnRatingOk = btnRatingOk;
    this.btnRatingSad = btnRatingSad;
    this.chain = chain;
    this.endOrderButton = endOrderButton;
    this.endOrderButtonBusy = endOrderButtonBusy;
    this.endOrderContinue = endOrderContinue;
    this.inactiveOrder = inactiveOrder;
    this.tiedComment = tiedComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientRatingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientRatingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, and attaching during inflation is always off,
    // so the single addView below decides attachment. With attachToParent true, parent must not be
    // null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.client_rating_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientRatingActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id naming exactly the
      // view that was missing. The block is left only by the return or by a break.
      id = R.id.activeOrder;
      LinearLayout activeOrder = ViewBindings.findChildViewById(rootView, id);
      if (activeOrder == null) {
        break missingId;
      }

      id = R.id.btn_rating_happy;
      ImageView btnRatingHappy = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingHappy == null) {
        break missingId;
      }

      id = R.id.btn_rating_ok;
      ImageView btnRatingOk = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingOk == null) {
        break missingId;
      }

      id = R.id.btn_rating_sad;
      ImageView btnRatingSad = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingSad == null) {
        break missingId;
      }

      id = R.id.chain;
      View chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }
      // The chain child is found as a plain View and then wrapped by ChainOrderLayoutBinding.bind
      // before the later lookups run.
      ChainOrderLayoutBinding binding_chain = ChainOrderLayoutBinding.bind(chain);

      id = R.id.endOrderButton;
      AutoStateButton endOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (endOrderButton == null) {
        break missingId;
      }

      id = R.id.endOrderButtonBusy;
      AutoStateButton endOrderButtonBusy = ViewBindings.findChildViewById(rootView, id);
      if (endOrderButtonBusy == null) {
        break missingId;
      }

      id = R.id.endOrderContinue;
      AutoStateButton endOrderContinue = ViewBindings.findChildViewById(rootView, id);
      if (endOrderContinue == null) {
        break missingId;
      }

      id = R.id.inactiveOrder;
      LinearLayout inactiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (inactiveOrder == null) {
        break missingId;
      }

      id = R.id.tied_comment;
      TextView tiedComment = ViewBindings.findChildViewById(rootView, id);
      if (tiedComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a missing child
      // is reported before any cast failure.
      return new ClientRatingActivityBinding((LinearLayout) rootView, activeOrder, btnRatingHappy,
          btnRatingOk, btnRatingSad, binding_chain, endOrderButton, endOrderButtonBusy,
          endOrderContinue, inactiveOrder, tiedComment);
    }
    // Reached only through a break. The local String shares the block label's name, which Java
    // allows because labels and variables live in separate namespaces. getResourceName turns the
    // numeric ID into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

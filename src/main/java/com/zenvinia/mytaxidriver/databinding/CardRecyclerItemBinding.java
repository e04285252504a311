/*
 * Binds one card row of a list: a ConstraintLayout root with a divider, a card image, a selector
 * image, a RelativeLayout around the card and a card-number text. bind resolves all five children
 * by id before building the binding, so no field is ever null. inflate is the entry when creating
 * a row, bind when a row view already exists.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class CardRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvCardNumberItem;

  private CardRecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView ivCard, @NonNull ImageView ivSelector, @NonNull RelativeLayout rlCard,
      @NonNull TextView tvCardNumberItem) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivCard = ivCard;
    this.ivSelector = ivSelector;
    this.rlCard = rlCard;
    this.tvCardNumberItem = tvCardNumberItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout params from its own layout
    // attributes, so whoever adds it to a container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardRecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dividerView;
      // dividerView is typed as a plain View, so any view under that id is accepted; the other
      // lookups assign to narrower types, and a view of the wrong type there fails with
      // ClassCastException.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.ivCard;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.ivSelector;
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tvCardNumberItem;
      TextView tvCardNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberItem == null) {
        break missingId;
      }

      return new CardRecyclerItemBinding((ConstraintLayout) rootView, dividerView, ivCard,
          ivSelector, rlCard, tvCardNumberItem);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so if only
    // the card-number text is missing the message ends in id/tvCardNumberItem rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

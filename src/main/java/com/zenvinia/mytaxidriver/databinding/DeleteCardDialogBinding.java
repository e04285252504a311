/*
 * Binds the delete_card_dialog layout: inflate builds it, bind finds two TextViews by ID beneath
 * the LinearLayout root, and the private constructor keeps them, so both fields are non-null once
 * an instance exists. A missing view makes bind throw a NullPointerException that names that ID.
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

public final class DeleteCardDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDeleteCard;

  private DeleteCardDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnDeleteCard) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDeleteCard = btnDeleteCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteCardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteCardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than parent, while a
    // given parent still supplies its LayoutParams. Attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.delete_card_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteCardDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDeleteCard;
      TextView btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      // Casts the root, so binding a view that is not a LinearLayout throws ClassCastException.
      return new DeleteCardDialogBinding((LinearLayout) rootView, btnCancel, btnDeleteCard);
    }
    // Reached only by a break. With btnCancel found but btnDeleteCard absent, id holds
    // R.id.btnDeleteCard, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of R.layout.activity_sms_money_confirmation: a confirm button, a code EditText
 * and three TextViews under a ConstraintLayout root. The inflate overloads load that layout and
 * pass its root to bind. bind looks the five children up by id and returns a binding only when all
 * of them are present; otherwise it throws with the missing view's resource name.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class ActivitySmsMoneyConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, set once from bind's lookups and never null after construction.
   */
  @NonNull
  public final AutoStateButton confirmButton;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tilCode;

  @NonNull
  public final TextView tilCodeChanger;

  @NonNull
  public final TextView tvError;

  private ActivitySmsMoneyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoStateButton confirmButton, @NonNull EditText etCode, @NonNull TextView tilCode,
      @NonNull TextView tilCodeChanger, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.etCode = etCode;
    this.tilCode = tilCode;
    this.tilCodeChanger = tilCodeChanger;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsMoneyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsMoneyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachToRoot false keeps the return value the
    // layout root, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_sms_money_confirmation, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsMoneyConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Lookups run confirmButton, et_code, til_code, til_code_changer, tv_error; if both et_code
    // and tv_error were missing, the message would name et_code, the earlier one.
    missingId: {
      id = R.id.confirmButton;
      AutoStateButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextView tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_code_changer;
      TextView tilCodeChanger = ViewBindings.findChildViewById(rootView, id);
      if (tilCodeChanger == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ActivitySmsMoneyConfirmationBinding((ConstraintLayout) rootView, confirmButton,
          etCode, tilCode, tilCodeChanger, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

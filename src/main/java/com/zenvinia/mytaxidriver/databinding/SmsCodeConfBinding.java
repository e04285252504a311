/*
 * Binds the sms_code_conf layout: a ConstraintLayout root holding an AutoStateButton, an EditText,
 * two TextViews, two LinearLayouts and an ImageView, plus mainLayout. Both inflate overloads
 * inflate the layout and then hand it to bind. bind looks up six children by id and casts the root
 * for mainLayout. Only when every lookup succeeds does it call the private constructor, so each
 * field of a created instance is non-null.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class SmsCodeConfBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also stored in mainLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoStateButton btnConfirmSmsCode;

  @NonNull
  public final TextView enterConfirmationCode;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final ImageView logo;

  /**
   * Not a child view: bind assigns the root itself here, so mainLayout and getRoot return one
   * object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private SmsCodeConfBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoStateButton btnConfirmSmsCode, @NonNull TextView enterConfirmationCode,
      @NonNull EditText etSmsCode, @NonNull LinearLayout ll, @NonNull LinearLayout ll2,
      @NonNull ImageView logo, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnConfirmSmsCode = btnConfirmSmsCode;
    this.enterConfirmationCode = enterConfirmationCode;
    this.etSmsCode = etSmsCode;
    this.ll = ll;
    this.ll2 = ll2;
    this.logo = logo;
    this.mainLayout = mainLayout;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmsCodeConfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmsCodeConfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; with attachToParent true it is added next, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.sms_code_conf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmsCodeConfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup id is set to the view being sought, so a null result leaves the block
    // with id naming the missing view. For example, if etSmsCode is absent, id is R.id.etSmsCode
    // and the message names it.
    missingId: {
      id = R.id.btnConfirmSmsCode;
      // The generic lookup casts to AutoStateButton on assignment, so a view with this id but a
      // different type throws ClassCastException.
      AutoStateButton btnConfirmSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSmsCode == null) {
        break missingId;
      }

      id = R.id.enter_confirmation_code;
      TextView enterConfirmationCode = ViewBindings.findChildViewById(rootView, id);
      if (enterConfirmationCode == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Uses the root instead of a lookup, so id is not changed and this step cannot leave the
      // block early; a non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once through mainLayout, so both fields
      // hold the same ConstraintLayout.
      return new SmsCodeConfBinding((ConstraintLayout) rootView, btnConfirmSmsCode,
          enterConfirmationCode, etSmsCode, ll, ll2, logo, mainLayout, tvPhoneNumber);
    }
    // Reports only the first view that is missing, by resource name, as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

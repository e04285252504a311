/*
 * Binds the login_activity view tree. Either inflate overload loads the layout and passes its root
 * to bind, which finds five views by id and stores them in final fields with the LinearLayout
 * root. Lookups run in a fixed order, and the first one that returns null ends the labeled block,
 * so no binding is built with a missing view.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

/**
 * Holds the views of the login_activity layout: logo, language spinner, phone field, the login
 * button and the service button. All are non-null once a binding exists.
 */
public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final AutoStateButton loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Spinner spinner;

  private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull AutoStateButton loginButton, @NonNull ImageView logo,
      @NonNull EditText phoneInput, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.button = button;
    this.loginButton = loginButton;
    this.logo = logo;
    this.phoneInput = phoneInput;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout's own root instead of parent. That
    // root is what bind needs, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so the break leaves id on the failing view. If
    // phoneInput is absent, the three earlier lookups pass and the error text names the phoneInput
    // resource.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.loginButton;
      AutoStateButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException here
      // even when every child is found.
      return new LoginActivityBinding((LinearLayout) rootView, button, loginButton, logo,
          phoneInput, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

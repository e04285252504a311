/*
 * Wraps the screen_button layout, whose root is an AutoStateButton with no bound children. The
 * view can be reached either as button or through getRoot, and both inflate overloads end in bind.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class ScreenButtonBinding implements ViewBinding {
  @NonNull
  private final AutoStateButton rootView;

  @NonNull
  public final AutoStateButton button;

  private ScreenButtonBinding(@NonNull AutoStateButton rootView,
      @NonNull AutoStateButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public AutoStateButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; a true attachToParent adds it next and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.screen_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenButtonBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // button and rootView refer to the same object; a root of any other type throws
    // ClassCastException here.
    AutoStateButton button = (AutoStateButton) rootView;

    return new ScreenButtonBinding((AutoStateButton) rootView, button);
  }
}

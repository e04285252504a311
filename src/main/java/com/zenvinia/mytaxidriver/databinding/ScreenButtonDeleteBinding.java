/*
 * Wraps the screen_button_delete layout, whose root is a single ImageButton. That same view is
 * exposed as button and returned by getRoot, and every way to build an instance goes through bind.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;

public final class ScreenButtonDeleteBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton button;

  private ScreenButtonDeleteBinding(@NonNull ImageButton rootView, @NonNull ImageButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenButtonDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenButtonDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.screen_button_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenButtonDeleteBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the button; a root of another type throws
    // ClassCastException.
    ImageButton button = (ImageButton) rootView;

    return new ScreenButtonDeleteBinding((ImageButton) rootView, button);
  }
}

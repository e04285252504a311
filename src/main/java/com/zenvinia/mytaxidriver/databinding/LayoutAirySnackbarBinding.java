/*
 * Binds layout_airy_snackbar, whose root is itself the AirySnackbarView, so getRoot and
 * snackbarView return the same view and bind needs no id lookup.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.view.airsnackbar.AirySnackbarView;

public final class LayoutAirySnackbarBinding implements ViewBinding {
  @NonNull
  private final AirySnackbarView rootView;

  @NonNull
  public final AirySnackbarView snackbarView;

  private LayoutAirySnackbarBinding(@NonNull AirySnackbarView rootView,
      @NonNull AirySnackbarView snackbarView) {
    this.rootView = rootView;
    this.snackbarView = snackbarView;
  }

  @Override
  @NonNull
  public AirySnackbarView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirySnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirySnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_airy_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirySnackbarBinding bind(@NonNull View rootView) {
    // An explicit null check, because no lookup runs that would otherwise reject a null root; the
    // message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an AirySnackbarView.
    AirySnackbarView snackbarView = (AirySnackbarView) rootView;
    return new LayoutAirySnackbarBinding((AirySnackbarView) rootView, snackbarView);
  }
}

/*
 * Binds permission_info_layout, a LinearLayout root with a single AutoStateButton, so callers get
 * that button as a typed field. inflate builds the tree and delegates to bind, which throws when
 * the button's id is not found under the root.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class PermissionInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateButton btnNavigation;

  private PermissionInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateButton btnNavigation) {
    this.rootView = rootView;
    this.btnNavigation = btnNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate paths, false is passed so parent only supplies layout params;
    // attachment follows, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.permission_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionInfoLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that after the labeled block is left it names the view that
    // could not be found.
    int id;
    missingId: {
      // With only one lookup, the break is taken exactly when no view with id btn_navigation lies
      // under rootView.
      id = R.id.btn_navigation;
      AutoStateButton btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's LinearLayout root; a different root type fails
      // here with ClassCastException.
      return new PermissionInfoLayoutBinding((LinearLayout) rootView, btnNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not a custom type, so code that handles
    // an absent view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

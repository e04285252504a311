/*
 * Wraps the nav_header_view tree so code can get its root through ViewBinding. No child views are
 * looked up, so bind only checks for null and casts the root to LinearLayout.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;

/**
 * Binding for nav_header_view, the drawer header included by start_activity. It exposes only its
 * LinearLayout root.
 */
public final class NavHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NavHeaderViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderViewBinding bind(@NonNull View rootView) {
    // The explicit check turns a null root into a NullPointerException named rootView, since the
    // @NonNull annotation alone does not stop Java callers from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NavHeaderViewBinding((LinearLayout) rootView);
  }
}

/*
 * Holds only the root view of R.layout.activity_settings_fragment: the layout is inflated,
 * attached to a parent on request, and bind stores the view without looking up any children.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;

public final class ActivitySettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivitySettingsFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root, then added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsFragmentBinding bind(@NonNull View rootView) {
    // The only check bind makes; since no child ids are read, any non-null view is accepted,
    // whatever layout it came from.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingsFragmentBinding(rootView);
  }
}

/*
 * Holds only the root view of R.layout.activity_transaction_fragment, with no typed children, so
 * getRoot returns a plain View.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;

public final class ActivityTransactionFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActivityTransactionFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionFragmentBinding bind(@NonNull View rootView) {
    // bind reads no ids, so this null check is its only validation; any non-null view yields a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTransactionFragmentBinding(rootView);
  }
}

/*
 * Wraps the row_spinner_lang_shown layout, whose root is one CheckedTextView exposed both as text1
 * and through getRoot. Each path to an instance runs through bind, which checks the argument and
 * casts the root.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvinia.mytaxidriver.R;

public final class RowSpinnerLangShownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private RowSpinnerLangShownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSpinnerLangShownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerLangShownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the view is added next, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.row_spinner_lang_shown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerLangShownBinding bind(@NonNull View rootView) {
    // A null argument ends here with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed, because text1 is the root itself; a root that is not a
    // CheckedTextView throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new RowSpinnerLangShownBinding((CheckedTextView) rootView, text1);
  }
}

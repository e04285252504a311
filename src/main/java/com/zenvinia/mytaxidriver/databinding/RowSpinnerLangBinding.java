/*
 * Wraps the row_spinner_lang layout, whose root is a single CheckedTextView and holds no other
 * bound views. Callers reach that view through text1 or getRoot, and both inflate overloads end in
 * bind.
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

public final class RowSpinnerLangBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private RowSpinnerLangBinding(@NonNull CheckedTextView rootView,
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
  public static RowSpinnerLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSpinnerLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.row_spinner_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSpinnerLangBinding bind(@NonNull View rootView) {
    // Throws NullPointerException with the message "rootView" for a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only bound view, so text1 and rootView are the same object; a root of
    // another type throws ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new RowSpinnerLangBinding((CheckedTextView) rootView, text1);
  }
}

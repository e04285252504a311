/*
 * Binds a layout consisting solely of a CheckedTextView root; bind does no searching, and text1
 * and getRoot return that one view.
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

public final class BottomSheetLanguageListItemSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private BottomSheetLanguageListItemSingleChoiceBinding(@NonNull CheckedTextView rootView,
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
  public static BottomSheetLanguageListItemSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLanguageListItemSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation takes layout params from parent without attaching; attachment happens only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_language_list_item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLanguageListItemSingleChoiceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass through the cast unchanged and end up stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only type check; a root that is not a CheckedTextView throws
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new BottomSheetLanguageListItemSingleChoiceBinding((CheckedTextView) rootView, text1);
  }
}

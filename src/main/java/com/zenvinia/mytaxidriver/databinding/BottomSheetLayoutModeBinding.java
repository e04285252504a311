/*
 * Binds a layout with a LinearLayout root and a single ListView child. bind finds the list by id
 * and constructs the binding, or throws naming the resource when the list is absent; inflate just
 * inflates and forwards the root to bind.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class BottomSheetLayoutModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewMode;

  private BottomSheetLayoutModeBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewMode) {
    this.rootView = rootView;
    this.listViewMode = listViewMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is added to parent solely
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup returns null, control jumps past the return with id still holding this id.
      id = R.id.listViewMode;
      ListView listViewMode = ViewBindings.findChildViewById(rootView, id);
      if (listViewMode == null) {
        break missingId;
      }

      // This is reached only with a non-null list; the cast throws ClassCastException for a root
      // of another type.
      return new BottomSheetLayoutModeBinding((LinearLayout) rootView, listViewMode);
    }
    // The stored id becomes its full resource name, so the message identifies the layout entry
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

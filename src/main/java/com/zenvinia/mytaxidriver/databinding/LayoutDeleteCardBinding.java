/*
 * Binds layout_delete_card, whose root LinearLayout is exposed twice, through getRoot and as
 * fragmentHistoryMenuBottom, alongside one child LinearLayout found by id. bind succeeds only when
 * that child exists. Otherwise it throws a NullPointerException naming the child's resource.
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

public final class LayoutDeleteCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fragmentHistoryBottomSheetDelete;

  /**
   * The same object as the root, set by a cast in bind and not by a lookup.
   */
  @NonNull
  public final LinearLayout fragmentHistoryMenuBottom;

  private LayoutDeleteCardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentHistoryBottomSheetDelete,
      @NonNull LinearLayout fragmentHistoryMenuBottom) {
    this.rootView = rootView;
    this.fragmentHistoryBottomSheetDelete = fragmentHistoryBottomSheetDelete;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeleteCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeleteCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the layout's root is returned and bound; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_delete_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeleteCardBinding bind(@NonNull View rootView) {
    // The lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.fragment_history_bottom_sheet_delete;
      LinearLayout fragmentHistoryBottomSheetDelete = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHistoryBottomSheetDelete == null) {
        break missingId;
      }

      // The root needs no lookup and so is never the view reported absent; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentHistoryMenuBottom = (LinearLayout) rootView;

      return new LayoutDeleteCardBinding((LinearLayout) rootView,
          fragmentHistoryBottomSheetDelete, fragmentHistoryMenuBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

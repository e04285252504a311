/*
 * Binds a layout with a LinearLayout root containing one ListView. inflate expands the resource
 * and passes the root to bind. bind locates the list by id and either builds the binding or throws
 * with the resource name of the absent id.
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

public final class BottomSheetLayoutLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listViewLanguage;

  private BottomSheetLayoutLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listViewLanguage) {
    this.rootView = rootView;
    this.listViewLanguage = listViewLanguage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetLayoutLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching stays under the attachToParent flag; a true flag
    // with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_sheet_layout_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetLayoutLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; when no view carries this id, the break leaves id set for the error
      // message below.
      id = R.id.listViewLanguage;
      ListView listViewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (listViewLanguage == null) {
        break missingId;
      }

      // The root cast runs only after the list is found, and throws ClassCastException if the root
      // is not a LinearLayout.
      return new BottomSheetLayoutLanguageBinding((LinearLayout) rootView, listViewLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

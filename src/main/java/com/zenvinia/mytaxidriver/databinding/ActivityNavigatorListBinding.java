/*
 * Binds the activity_navigator_list view tree. Either inflate overload loads the layout and passes
 * its root to bind. bind looks up the cancel button, the save button and the list by id, then
 * keeps them in final fields beside the LinearLayout root. A binding is built only when every
 * lookup succeeds, so a holder can use the fields without null checks.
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
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateLayout;

/**
 * Holds the views of the activity_navigator_list layout: the navigator list and the cancel and
 * save controls. All are non-null once a binding exists.
 */
public final class ActivityNavigatorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateLayout btnCancel;

  @NonNull
  public final AutoStateLayout btnSave;

  @NonNull
  public final ListView listView;

  private ActivityNavigatorListBinding(@NonNull LinearLayout rootView,
      @NonNull AutoStateLayout btnCancel, @NonNull AutoStateLayout btnSave,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigatorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigatorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets bind run on the same root
    // either way. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_navigator_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigatorListBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that failed. For
    // example, a layout lacking btn_save leaves id at R.id.btn_save, and the message names that
    // resource.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AutoStateLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AutoStateLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      return new ActivityNavigatorListBinding((LinearLayout) rootView, btnCancel, btnSave,
          listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

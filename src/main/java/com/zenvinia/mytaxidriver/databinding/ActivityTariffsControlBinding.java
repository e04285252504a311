/*
 * Wraps the views of R.layout.activity_tariffs_control: two AutoStateLayout controls and two
 * LinearLayouts under a ConstraintLayout root. bind resolves the four children by id in the order
 * btn_cancel, btn_save, ll_continue, tariffContainer, and throws a NullPointerException naming the
 * first id it cannot find. inflate loads the layout and delegates to bind.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateLayout;

public final class ActivityTariffsControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoStateLayout btnCancel;

  @NonNull
  public final AutoStateLayout btnSave;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * bind only stores this reference and does not add or remove any of its children.
   */
  @NonNull
  public final LinearLayout tariffContainer;

  private ActivityTariffsControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoStateLayout btnCancel, @NonNull AutoStateLayout btnSave,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout tariffContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.llContinue = llContinue;
    this.tariffContainer = tariffContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTariffsControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTariffsControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_tariffs_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTariffsControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Stops at the first missing view; for example, a layout lacking btn_save fails with that name
    // even if ll_continue is also absent.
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

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.tariffContainer;
      LinearLayout tariffContainer = ViewBindings.findChildViewById(rootView, id);
      if (tariffContainer == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout makes this cast throw ClassCastException.
      return new ActivityTariffsControlBinding((ConstraintLayout) rootView, btnCancel, btnSave,
          llContinue, tariffContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

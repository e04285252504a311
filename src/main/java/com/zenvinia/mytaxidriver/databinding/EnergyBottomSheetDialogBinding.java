/*
 * Binds the energy_bottom_sheet_dialog layout's three required children to typed fields, inflating
 * the layout first when asked and failing on the first missing id. The outer LinearLayout is kept
 * private as root for getRoot. The public rootView field is a RelativeLayout child found by the id
 * rootView, not the outermost view.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class EnergyBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout llEnergyHistory;

  /**
   * Not the binding root: callers that want the outermost view must use getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvEnergy;

  private EnergyBottomSheetDialogBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout llEnergyHistory, @NonNull RelativeLayout rootView,
      @NonNull TextView tvEnergy) {
    this.root = root;
    this.llEnergyHistory = llEnergyHistory;
    this.rootView = rootView;
    this.tvEnergy = tvEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static EnergyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnergyBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.energy_bottom_sheet_dialog, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnergyBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.ll_energy_history;
      LinearLayout llEnergyHistory = ViewBindings.findChildViewById(rootView, id);
      if (llEnergyHistory == null) {
        break missingId;
      }

      id = R.id.rootView;
      // Named rootView_ so it does not shadow the rootView parameter, which is still needed as the
      // search root and for the cast below.
      RelativeLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      // The cast needs the layout's outermost view to be a LinearLayout, and it runs only after
      // all three lookups have succeeded.
      return new EnergyBottomSheetDialogBinding((LinearLayout) rootView, llEnergyHistory, rootView_,
          tvEnergy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

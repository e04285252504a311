/*
 * Binds the control_traiff_view layout: a ConstraintLayout root with a LinearLayout, a
 * SwitchCompat and a title TextView. inflate creates the tree, and bind looks up the three
 * children by ID, stopping at the first absent one with a NullPointerException that names it.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class ControlTraiffViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llTariff;

  @NonNull
  public final SwitchCompat switchTariff;

  @NonNull
  public final TextView tvTitle;

  private ControlTraiffViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llTariff, @NonNull SwitchCompat switchTariff,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llTariff = llTariff;
    this.switchTariff = switchTariff;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlTraiffViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating detached, with no parent to provide layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlTraiffViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does it on request, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.control_traiff_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlTraiffViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the missing view. If only
      // switch_tariff is absent, id ends as R.id.switch_tariff.
      id = R.id.ll_tariff;
      LinearLayout llTariff = ViewBindings.findChildViewById(rootView, id);
      if (llTariff == null) {
        break missingId;
      }

      id = R.id.switch_tariff;
      SwitchCompat switchTariff = ViewBindings.findChildViewById(rootView, id);
      if (switchTariff == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children exist at this point; the root is cast to ConstraintLayout.
      return new ControlTraiffViewBinding((ConstraintLayout) rootView, llTariff, switchTariff,
          tvTitle);
    }
    // Reached only after a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

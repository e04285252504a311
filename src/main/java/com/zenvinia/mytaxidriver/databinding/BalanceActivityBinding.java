/*
 * Binds a layout rooted in a LinearLayout that holds three LinearLayout sections and a cancel
 * AutoStateButton. inflate expands the resource and passes the root to bind. bind finds all four
 * views by id and constructs the binding only when each one is present.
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
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class BalanceActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout beeline;

  @NonNull
  public final AutoStateButton cancelButton;

  @NonNull
  public final LinearLayout ucell;

  @NonNull
  public final LinearLayout ums;

  private BalanceActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout beeline,
      @NonNull AutoStateButton cancelButton, @NonNull LinearLayout ucell,
      @NonNull LinearLayout ums) {
    this.rootView = rootView;
    this.beeline = beeline;
    this.cancelButton = cancelButton;
    this.ucell = ucell;
    this.ums = ums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the separate addView call attaches the root only on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.balance_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceActivityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order; if the third and fourth views are both absent, the break at
    // the third leaves id on it, and only that one is named in the exception.
    missingId: {
      id = R.id.beeline;
      LinearLayout beeline = ViewBindings.findChildViewById(rootView, id);
      if (beeline == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AutoStateButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ucell;
      LinearLayout ucell = ViewBindings.findChildViewById(rootView, id);
      if (ucell == null) {
        break missingId;
      }

      id = R.id.ums;
      LinearLayout ums = ViewBindings.findChildViewById(rootView, id);
      if (ums == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new BalanceActivityBinding((LinearLayout) rootView, beeline, cancelButton, ucell, ums);
    }
    // The message carries the resource name of the id that was not found, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

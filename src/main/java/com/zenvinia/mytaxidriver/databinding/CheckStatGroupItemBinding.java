/*
 * Binds a group row of the status-check list: a LinearLayout root with an image, a ProgressBar and
 * an error-name text. It shares the image and tv_error_name ids with the child row binding and
 * adds the progress bar, so code filling either row kind can set the same two fields. inflate
 * creates the row and bind checks that all three children exist before returning.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class CheckStatGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvErrorName;

  private CheckStatGroupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ProgressBar progressBar, @NonNull TextView tvErrorName) {
    this.rootView = rootView;
    this.image = image;
    this.progressBar = progressBar;
    this.tvErrorName = tvErrorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckStatGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckStatGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView with NullPointerException, so a
    // parent is required in that case.
    View root = inflater.inflate(R.layout.check_stat_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckStatGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The order of checks decides the message: if both progressBar and tv_error_name are
      // missing, only progressBar is reported.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_error_name;
      TextView tvErrorName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorName == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type surfaces as
      // ClassCastException rather than the missing-view error.
      return new CheckStatGroupItemBinding((LinearLayout) rootView, image, progressBar,
          tvErrorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

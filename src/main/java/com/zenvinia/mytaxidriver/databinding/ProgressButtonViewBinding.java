/*
 * Binds progress_button_view, a RelativeLayout root holding an ImageView and a TextView, to two
 * typed fields. inflate creates the tree and calls bind, which looks up drawable_center then
 * text_center. It returns a binding only when both exist and otherwise throws a
 * NullPointerException naming the first id not found.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class ProgressButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drawableCenter;

  @NonNull
  public final TextView textCenter;

  /**
   * Private; bind is the only caller and has already checked both views for null.
   */
  private ProgressButtonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView drawableCenter, @NonNull TextView textCenter) {
    this.rootView = rootView;
    this.drawableCenter = drawableCenter;
    this.textCenter = textCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, if given, only supplies layout params for
    // the RelativeLayout root.
    View root = inflater.inflate(R.layout.progress_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressButtonViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on the failure path, it holds the id of the view that was
    // not found.
    int id;
    missingId: {
      // Order matters only for the error: with both views absent, the message names
      // drawable_center because it is checked first.
      id = R.id.drawable_center;
      ImageView drawableCenter = ViewBindings.findChildViewById(rootView, id);
      if (drawableCenter == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      // The RelativeLayout cast requires the passed view to be this layout's root; another view
      // holding matching child ids but of a different class fails here.
      return new ProgressButtonViewBinding((RelativeLayout) rootView, drawableCenter, textCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds push_info_activity: a LinearLayout root containing a message TextView, a BaseLayoutButton
 * and an AutoProgressLayout, the latter two being the app's own view classes. inflate creates the
 * tree, and bind resolves message, okButton and progress_layout in that order. It returns a
 * binding with all three fields set or throws a NullPointerException that names the first id not
 * found.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoProgressLayout;
import com.zenvinia.mytaxidriver.old.photon.view.BaseLayoutButton;

public final class PushInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final BaseLayoutButton okButton;

  @NonNull
  public final AutoProgressLayout progressLayout;

  /**
   * Stores the views as bind passed them; bind guarantees each is non-null before this constructor
   * runs.
   */
  private PushInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull BaseLayoutButton okButton, @NonNull AutoProgressLayout progressLayout) {
    this.rootView = rootView;
    this.message = message;
    this.okButton = okButton;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PushInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, as addView below is called on it without
    // a check.
    View root = inflater.inflate(R.layout.push_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushInfoActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // okButton must be a BaseLayoutButton; a view of another class under this id throws
      // ClassCastException on this assignment instead of reaching the break.
      id = R.id.okButton;
      BaseLayoutButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Example: if only progress_layout is absent, message and okButton are found, id is left as
      // R.id.progress_layout, and the thrown message names that id.
      id = R.id.progress_layout;
      AutoProgressLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      // Reached only after all three lookups pass; the cast requires rootView to be this layout's
      // LinearLayout root.
      return new PushInfoActivityBinding((LinearLayout) rootView, message, okButton,
          progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

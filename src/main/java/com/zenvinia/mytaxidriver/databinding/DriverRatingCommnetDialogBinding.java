/*
 * Binds the driver_rating_commnet_dialog layout: bind finds two BaseButtons, an EditText and a
 * TextView by ID under the LinearLayout root. The private constructor keeps them, so all four
 * fields are non-null once an instance exists. inflate builds the tree and, on request, attaches
 * it to a parent before binding.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

public final class DriverRatingCommnetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseButton btnCancel;

  @NonNull
  public final BaseButton btnDone;

  @NonNull
  public final EditText tietComment;

  @NonNull
  public final TextView tvCount;

  /**
   * Private; bind calls it only after every lookup has returned a view.
   */
  private DriverRatingCommnetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BaseButton btnCancel, @NonNull BaseButton btnDone, @NonNull EditText tietComment,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.tietComment = tietComment;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverRatingCommnetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverRatingCommnetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the dialog's LinearLayout rather than parent, which bind
    // needs as its root. A given parent still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.driver_rating_commnet_dialog, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverRatingCommnetDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be reported by name.
    int id;
    // Any break exits this block to the throw. The return is reached only when all four lookups
    // succeed.
    missingId: {
      id = R.id.btn_cancel;
      BaseButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_done;
      BaseButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tiet_comment;
      EditText tietComment = ViewBindings.findChildViewById(rootView, id);
      if (tietComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout throws ClassCastException.
      return new DriverRatingCommnetDialogBinding((LinearLayout) rootView, btnCancel, btnDone,
          tietComment, tvCount);
    }
    // Example: with both buttons found but tiet_comment absent, id holds R.id.tiet_comment, so the
    // message ends in the form package:id/tiet_comment, and tv_count is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

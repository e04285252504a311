/*
 * Binds the update_activtiy2 layout, a LinearLayout root holding two AutoStateLayout children and
 * a WebView, to final fields. bind resolves ignore, update and webView by ID in that order and
 * builds the instance only if all three exist. Otherwise it throws a NullPointerException with the
 * missing ID's resource name.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateLayout;

public final class UpdateActivtiy2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoStateLayout ignore;

  @NonNull
  public final AutoStateLayout update;

  @NonNull
  public final WebView webView;

  private UpdateActivtiy2Binding(@NonNull LinearLayout rootView, @NonNull AutoStateLayout ignore,
      @NonNull AutoStateLayout update, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ignore = ignore;
    this.update = update;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateActivtiy2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateActivtiy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root. Attaching happens separately
    // through addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.update_activtiy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateActivtiy2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.ignore;
      AutoStateLayout ignore = ViewBindings.findChildViewById(rootView, id);
      if (ignore == null) {
        break missingId;
      }

      id = R.id.update;
      AutoStateLayout update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      // The webView ID is also used in web_activity. Each binding searches only under the root it
      // is given, so the same ID in two layouts does not clash.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new UpdateActivtiy2Binding((LinearLayout) rootView, ignore, update, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

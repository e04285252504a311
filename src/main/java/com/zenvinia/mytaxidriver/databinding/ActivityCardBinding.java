/*
 * View binding for the card activity layout. Both inflate overloads end in bind. bind wraps the
 * child with id content in a ContentCardBinding and throws if no such child exists, so every
 * binding it returns has a non-null content field.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

/**
 * Binding for activity_card: a FrameLayout root holding the included layout with id content, which gets its
 * own nested binding.
 */
public final class ActivityCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentCardBinding content;

  private ActivityCardBinding(@NonNull FrameLayout rootView, @NonNull ContentCardBinding content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so root stays the inflated layout; attaching,
    // if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_card, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and falls through to the missing-view error.
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      ContentCardBinding binding_content = ContentCardBinding.bind(content);

      return new ActivityCardBinding((FrameLayout) rootView, binding_content);
    }
    // id still holds R.id.content, so the message reports that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

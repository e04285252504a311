/*
 * Binds the content_support_contact layout: a NestedScrollView root holding four CardView actions
 * and a phone TextView. inflate produces the tree, and bind resolves those five children by ID,
 * throwing a NullPointerException that names the first one not found. The binding keeps final
 * references, so getRoot and the public fields always return the same views.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class ContentSupportContactBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView callButton;

  @NonNull
  public final CardView sendLog;

  @NonNull
  public final CardView telegram;

  @NonNull
  public final CardView telegramChannel;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private; instances come from bind, which supplies only views it has found.
   */
  private ContentSupportContactBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView callButton, @NonNull CardView sendLog, @NonNull CardView telegram,
      @NonNull CardView telegramChannel, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.sendLog = sendLog;
    this.telegram = telegram;
    this.telegramChannel = telegramChannel;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSupportContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSupportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters while attachment stays off. The conditional addView
    // then attaches exactly once, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_support_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSupportContactBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup records its ID in id first, so a break reports the right view. For example, if
      // telegram_channel is absent, three lookups succeed and the fourth breaks with id set to
      // R.id.telegram_channel.
      id = R.id.callButton;
      CardView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.send_log;
      CardView sendLog = ViewBindings.findChildViewById(rootView, id);
      if (sendLog == null) {
        break missingId;
      }

      id = R.id.telegram;
      CardView telegram = ViewBindings.findChildViewById(rootView, id);
      if (telegram == null) {
        break missingId;
      }

      id = R.id.telegram_channel;
      CardView telegramChannel = ViewBindings.findChildViewById(rootView, id);
      if (telegramChannel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root must be a NestedScrollView for this
      // cast to succeed.
      return new ContentSupportContactBinding((NestedScrollView) rootView, callButton, sendLog,
          telegram, telegramChannel, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

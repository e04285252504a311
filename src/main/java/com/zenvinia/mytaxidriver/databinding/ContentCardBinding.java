/*
 * Binds the content_card layout: a RelativeLayout root with an add-card row, an error-card row
 * with icons, and several text views. inflate creates the tree, and bind pulls each of eleven
 * children out by ID in declaration order, throwing a NullPointerException that names the first
 * absent one. Callers then use the final fields and getRoot to reach the views.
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

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.ViewCard without a narrowing
   * cast.
   */
  @NonNull
  public final View ViewCard;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView ivErrorCard;

  @NonNull
  public final RelativeLayout rlAddCard;

  @NonNull
  public final RelativeLayout rlErrorCard;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCardAdd;

  @NonNull
  public final TextView tvCardNumberError;

  /**
   * Private; bind is the only caller and supplies views it has already checked for null.
   */
  private ContentCardBinding(@NonNull RelativeLayout rootView, @NonNull View ViewCard,
      @NonNull ImageView errorIcon, @NonNull ImageView imageView1, @NonNull ImageView ivErrorCard,
      @NonNull RelativeLayout rlAddCard, @NonNull RelativeLayout rlErrorCard,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView textView1,
      @NonNull TextView tvCardAdd, @NonNull TextView tvCardNumberError) {
    this.rootView = rootView;
    this.ViewCard = ViewCard;
    this.errorIcon = errorIcon;
    this.imageView1 = imageView1;
    this.ivErrorCard = ivErrorCard;
    this.rlAddCard = rlAddCard;
    this.rlErrorCard = rlErrorCard;
    this.text1 = text1;
    this.text2 = text2;
    this.textView1 = textView1;
    this.tvCardAdd = tvCardAdd;
    this.tvCardNumberError = tvCardNumberError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attachment is left to the addView call below, so
    // inflate can return the new root rather than the parent.
    View root = inflater.inflate(R.layout.content_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root right away means a layout lacking any required ID fails here, at
    // inflation time, rather than later on first use.
    return bind(root);
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups search below rootView by ID, and id is assigned first so that a break reports this
      // ID. For instance, if rlErrorCard is missing, five lookups succeed and the sixth breaks
      // with id equal to R.id.rlErrorCard.
      id = R.id.ViewCard;
      View ViewCard = ViewBindings.findChildViewById(rootView, id);
      if (ViewCard == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.ivErrorCard;
      ImageView ivErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorCard == null) {
        break missingId;
      }

      id = R.id.rlAddCard;
      RelativeLayout rlAddCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddCard == null) {
        break missingId;
      }

      id = R.id.rlErrorCard;
      RelativeLayout rlErrorCard = ViewBindings.findChildViewById(rootView, id);
      if (rlErrorCard == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tvCardAdd;
      TextView tvCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvCardAdd == null) {
        break missingId;
      }

      id = R.id.tvCardNumberError;
      TextView tvCardNumberError = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumberError == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException, but
      // only after all child lookups have passed.
      return new ContentCardBinding((RelativeLayout) rootView, ViewCard, errorIcon, imageView1,
          ivErrorCard, rlAddCard, rlErrorCard, text1, text2, textView1, tvCardAdd,
          tvCardNumberError);
    }
    // Converts the failing ID to its resource name so the exception message is readable instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

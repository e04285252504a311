/*
 * Binds the content_add_card layout: a FrameLayout root with card-number and expiry inputs, a pin
 * entry field for a code, done buttons, labels, card images and a ViewFlipper. Inflation and
 * binding follow one path: inflate builds the tree, then bind resolves fifteen children by ID in a
 * fixed order. It stops at the first absent one with a NullPointerException naming it. Each field
 * is assigned once in the private constructor, so a binding instance never changes which views it
 * points to.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.zenvinia.mytaxidriver.R;

public final class ContentAddCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardExpirationLabel;

  @NonNull
  public final EditText cardInputText;

  @NonNull
  public final RelativeLayout cardNumberHolder;

  @NonNull
  public final TextView cardNumberLabel;

  @NonNull
  public final Button codeDoneButton;

  @NonNull
  public final TextView codeErrorText;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final EditText expDateInputText;

  @NonNull
  public final ImageView humoCard;

  @NonNull
  public final TextView poweredbyLabel;

  @NonNull
  public final TextView textViewPhoneNumber;

  @NonNull
  public final TextView textViewSmsInfo;

  /**
   * Typed as the imported PinEntryEditText widget; bind resolves it from R.id.txt_pin_entry.
   */
  @NonNull
  public final PinEntryEditText txtPinEntry;

  @NonNull
  public final ImageView uzCard;

  /**
   * Looked up last in bind, so when several views are absent the exception names whichever comes
   * first in lookup order, not this one.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind, which passes every argument as a non-null view
   * found under the same root.
   */
  private ContentAddCardBinding(@NonNull FrameLayout rootView, @NonNull TextView cardExpirationLabel,
      @NonNull EditText cardInputText, @NonNull RelativeLayout cardNumberHolder,
      @NonNull TextView cardNumberLabel, @NonNull Button codeDoneButton,
      @NonNull TextView codeErrorText, @NonNull Button doneButton, @NonNull EditText expDateInputText,
      @NonNull ImageView humoCard, @NonNull TextView poweredbyLabel,
      @NonNull TextView textViewPhoneNumber, @NonNull TextView textViewSmsInfo,
      @NonNull PinEntryEditText txtPinEntry, @NonNull ImageView uzCard,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.cardExpirationLabel = cardExpirationLabel;
    this.cardInputText = cardInputText;
    this.cardNumberHolder = cardNumberHolder;
    this.cardNumberLabel = cardNumberLabel;
    this.codeDoneButton = codeDoneButton;
    this.codeErrorText = codeErrorText;
    this.doneButton = doneButton;
    this.expDateInputText = expDateInputText;
    this.humoCard = humoCard;
    this.poweredbyLabel = poweredbyLabel;
    this.textViewPhoneNumber = textViewPhoneNumber;
    this.textViewSmsInfo = textViewSmsInfo;
    this.txtPinEntry = txtPinEntry;
    this.uzCard = uzCard;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment fixed at false, the inflater returns the new root rather than the parent,
    // which bind needs; addView then attaches it on request. A null parent with attachToParent
    // true throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.content_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAddCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // id is overwritten before every lookup, so after a break it holds the ID of the first view
      // not found. For example, with only humoCard absent, the eight earlier lookups succeed and
      // id is R.id.humoCard when the block exits.
      id = R.id.cardExpirationLabel;
      TextView cardExpirationLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardExpirationLabel == null) {
        break missingId;
      }

      id = R.id.cardInputText;
      // findChildViewById returns the view already typed as the local variable, so a view of
      // another class under this ID fails that implicit cast with a ClassCastException.
      EditText cardInputText = ViewBindings.findChildViewById(rootView, id);
      if (cardInputText == null) {
        break missingId;
      }

      id = R.id.cardNumberHolder;
      RelativeLayout cardNumberHolder = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberHolder == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.codeDoneButton;
      Button codeDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (codeDoneButton == null) {
        break missingId;
      }

      id = R.id.codeErrorText;
      TextView codeErrorText = ViewBindings.findChildViewById(rootView, id);
      if (codeErrorText == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.expDateInputText;
      EditText expDateInputText = ViewBindings.findChildViewById(rootView, id);
      if (expDateInputText == null) {
        break missingId;
      }

      id = R.id.humoCard;
      ImageView humoCard = ViewBindings.findChildViewById(rootView, id);
      if (humoCard == null) {
        break missingId;
      }

      id = R.id.poweredbyLabel;
      TextView poweredbyLabel = ViewBindings.findChildViewById(rootView, id);
      if (poweredbyLabel == null) {
        break missingId;
      }

      id = R.id.textViewPhoneNumber;
      TextView textViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.textViewSmsInfo;
      TextView textViewSmsInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewSmsInfo == null) {
        break missingId;
      }

      id = R.id.txt_pin_entry;
      PinEntryEditText txtPinEntry = ViewBindings.findChildViewById(rootView, id);
      if (txtPinEntry == null) {
        break missingId;
      }

      id = R.id.uzCard;
      ImageView uzCard = ViewBindings.findChildViewById(rootView, id);
      if (uzCard == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast to FrameLayout assumes that is
      // the layout's root type.
      return new ContentAddCardBinding((FrameLayout) rootView, cardExpirationLabel, cardInputText,
          cardNumberHolder, cardNumberLabel, codeDoneButton, codeErrorText, doneButton,
          expDateInputText, humoCard, poweredbyLabel, textViewPhoneNumber, textViewSmsInfo,
          txtPinEntry, uzCard, viewFlipper);
    }
    // In the humoCard example above, this gives a name ending in id/humoCard after the package
    // prefix, and the exception message is built from it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

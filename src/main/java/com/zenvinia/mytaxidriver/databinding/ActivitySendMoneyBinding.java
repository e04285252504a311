/*
 * Wraps the views of R.layout.activity_send_money: two EditTexts, several TextViews, a send
 * button, a ScrollView form and a progress bar, all under a LinearLayout root. Callers get an
 * instance from an inflate overload, which loads that layout and passes its root to bind, or from
 * bind directly with a root they already inflated. bind looks up the twelve children by id in a
 * fixed order and throws on the first one missing, so a returned binding has every field set.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class ActivitySendMoneyBinding implements ViewBinding {
  /**
   * Outermost view of the layout, reachable only through getRoot; bind fills it by casting the
   * view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child view whose id matches its name in bind, for example
   * etCode for R.id.et_code; none can be null, because the private constructor is only called
   * after every lookup succeeded.
   */
  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final TextView errorDriverId;

  @NonNull
  public final TextView errorDriverMoney;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText money;

  @NonNull
  public final AutoStateButton sendMoneyButton;

  @NonNull
  public final ScrollView sendMoneyForm;

  @NonNull
  public final ProgressBar sendMoneyProgress;

  @NonNull
  public final TextView tilCode;

  @NonNull
  public final TextView tilCodeChanger;

  @NonNull
  public final TextView tilMoney;

  @NonNull
  public final TextView tilMoneyChanger;

  private ActivitySendMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailLoginForm, @NonNull TextView errorDriverId,
      @NonNull TextView errorDriverMoney, @NonNull EditText etCode, @NonNull EditText money,
      @NonNull AutoStateButton sendMoneyButton, @NonNull ScrollView sendMoneyForm,
      @NonNull ProgressBar sendMoneyProgress, @NonNull TextView tilCode,
      @NonNull TextView tilCodeChanger, @NonNull TextView tilMoney,
      @NonNull TextView tilMoneyChanger) {
    this.rootView = rootView;
    this.emailLoginForm = emailLoginForm;
    this.errorDriverId = errorDriverId;
    this.errorDriverMoney = errorDriverMoney;
    this.etCode = etCode;
    this.money = money;
    this.sendMoneyButton = sendMoneyButton;
    this.sendMoneyForm = sendMoneyForm;
    this.sendMoneyProgress = sendMoneyProgress;
    this.tilCode = tilCode;
    this.tilCodeChanger = tilCodeChanger;
    this.tilMoney = tilMoney;
    this.tilMoneyChanger = tilMoneyChanger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached, so
    // the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_send_money, parent, false);
    // Reaching addView with attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each lookup sets id before it searches, so any break leaves id naming exactly the absent
    // view; finding all twelve reaches the return inside the block and skips the throw.
    missingId: {
      id = R.id.email_login_form;
      // findChildViewById searches only the views below rootView and returns null when none has
      // the id, which is the only failure the chain checks for.
      LinearLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.errorDriverId;
      TextView errorDriverId = ViewBindings.findChildViewById(rootView, id);
      if (errorDriverId == null) {
        break missingId;
      }

      id = R.id.errorDriverMoney;
      TextView errorDriverMoney = ViewBindings.findChildViewById(rootView, id);
      if (errorDriverMoney == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.money;
      EditText money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.send_money_button;
      AutoStateButton sendMoneyButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyButton == null) {
        break missingId;
      }

      id = R.id.send_money_form;
      ScrollView sendMoneyForm = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyForm == null) {
        break missingId;
      }

      id = R.id.send_money_progress;
      ProgressBar sendMoneyProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendMoneyProgress == null) {
        break missingId;
      }

      id = R.id.til_code;
      TextView tilCode = ViewBindings.findChildViewById(rootView, id);
      if (tilCode == null) {
        break missingId;
      }

      id = R.id.til_code_changer;
      TextView tilCodeChanger = ViewBindings.findChildViewById(rootView, id);
      if (tilCodeChanger == null) {
        break missingId;
      }

      id = R.id.til_money;
      TextView tilMoney = ViewBindings.findChildViewById(rootView, id);
      if (tilMoney == null) {
        break missingId;
      }

      id = R.id.til_money_changer;
      TextView tilMoneyChanger = ViewBindings.findChildViewById(rootView, id);
      if (tilMoneyChanger == null) {
        break missingId;
      }

      // This cast fixes the root type: a view that is not a LinearLayout throws ClassCastException
      // here, even when every child id was found.
      return new ActivitySendMoneyBinding((LinearLayout) rootView, emailLoginForm, errorDriverId,
          errorDriverMoney, etCode, money, sendMoneyButton, sendMoneyForm, sendMoneyProgress,
          tilCode, tilCodeChanger, tilMoney, tilMoneyChanger);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name,
    // so if et_code were missing the message would name et_code instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

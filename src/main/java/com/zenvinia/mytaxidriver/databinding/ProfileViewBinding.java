/*
 * Maps the profile_view layout, a ScrollView root with thirteen TextViews and one WebImageView,
 * onto fourteen public final fields. Both inflate overloads route through bind, which resolves
 * every id in a fixed sequence and builds the binding only after all fourteen lookups succeed. If
 * the layout lacks any of these ids, bind throws instead of returning a partly filled binding, so
 * every field can be used without null checks. The fields are final and set once in the private
 * constructor.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.image.WebImageView;

public final class ProfileViewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountNum;

  @NonNull
  public final TextView carColor;

  @NonNull
  public final TextView carExpDate;

  @NonNull
  public final TextView carModel;

  @NonNull
  public final TextView carNumber;

  @NonNull
  public final TextView carRegDate;

  @NonNull
  public final TextView carYear;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverPhone;

  /**
   * Typed as the app's WebImageView, so the view with id imageView must be that class or a
   * subclass for the lookup in bind to succeed.
   */
  @NonNull
  public final WebImageView imageView;

  @NonNull
  public final TextView numberLicence;

  @NonNull
  public final TextView paymentTypes;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView ratingDriver;

  /**
   * Takes the views in the same order bind finds them; all are stored without further checks
   * because bind rejects nulls before calling here.
   */
  private ProfileViewBinding(@NonNull ScrollView rootView, @NonNull TextView accountNum,
      @NonNull TextView carColor, @NonNull TextView carExpDate, @NonNull TextView carModel,
      @NonNull TextView carNumber, @NonNull TextView carRegDate, @NonNull TextView carYear,
      @NonNull TextView driverName, @NonNull TextView driverPhone, @NonNull WebImageView imageView,
      @NonNull TextView numberLicence, @NonNull TextView paymentTypes, @NonNull TextView percent,
      @NonNull TextView ratingDriver) {
    this.rootView = rootView;
    this.accountNum = accountNum;
    this.carColor = carColor;
    this.carExpDate = carExpDate;
    this.carModel = carModel;
    this.carNumber = carNumber;
    this.carRegDate = carRegDate;
    this.carYear = carYear;
    this.driverName = driverName;
    this.driverPhone = driverPhone;
    this.imageView = imageView;
    this.numberLicence = numberLicence;
    this.paymentTypes = paymentTypes;
    this.percent = percent;
    this.ratingDriver = ratingDriver;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the flag alone decides attachment; with attachToParent true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.profile_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Fourteen lookups follow in the order of the constructor's parameters; the first null
      // leaves the block with id still set to that view's id.
      id = R.id.accountNum;
      TextView accountNum = ViewBindings.findChildViewById(rootView, id);
      if (accountNum == null) {
        break missingId;
      }

      // From here several ids use snake_case, so the field carColor is filled from R.id.car_color;
      // field and id spellings differ and must be matched by this code, not by name.
      id = R.id.car_color;
      TextView carColor = ViewBindings.findChildViewById(rootView, id);
      if (carColor == null) {
        break missingId;
      }

      id = R.id.car_exp_date;
      TextView carExpDate = ViewBindings.findChildViewById(rootView, id);
      if (carExpDate == null) {
        break missingId;
      }

      id = R.id.car_model;
      TextView carModel = ViewBindings.findChildViewById(rootView, id);
      if (carModel == null) {
        break missingId;
      }

      id = R.id.car_number;
      TextView carNumber = ViewBindings.findChildViewById(rootView, id);
      if (carNumber == null) {
        break missingId;
      }

      id = R.id.car_reg_date;
      TextView carRegDate = ViewBindings.findChildViewById(rootView, id);
      if (carRegDate == null) {
        break missingId;
      }

      id = R.id.car_year;
      TextView carYear = ViewBindings.findChildViewById(rootView, id);
      if (carYear == null) {
        break missingId;
      }

      id = R.id.driverName;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.driverPhone;
      TextView driverPhone = ViewBindings.findChildViewById(rootView, id);
      if (driverPhone == null) {
        break missingId;
      }

      // If a view with this id exists but is not a WebImageView, this assignment throws
      // ClassCastException rather than taking the break, since only a null result triggers the
      // error path.
      id = R.id.imageView;
      WebImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.number_licence;
      TextView numberLicence = ViewBindings.findChildViewById(rootView, id);
      if (numberLicence == null) {
        break missingId;
      }

      id = R.id.payment_types;
      TextView paymentTypes = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypes == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // Last check: a binding is built only when rating_driver is found too, so every constructor
      // argument is non-null.
      id = R.id.rating_driver;
      TextView ratingDriver = ViewBindings.findChildViewById(rootView, id);
      if (ratingDriver == null) {
        break missingId;
      }

      // The cast requires rootView to be the ScrollView root of profile_view; a different root
      // class throws ClassCastException here even though all children were found.
      return new ProfileViewBinding((ScrollView) rootView, accountNum, carColor, carExpDate,
          carModel, carNumber, carRegDate, carYear, driverName, driverPhone, imageView,
          numberLicence, paymentTypes, percent, ratingDriver);
    }
    // Example: if rating_driver alone is absent, all thirteen earlier lookups succeed, id ends as
    // R.id.rating_driver, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the order_history_detail layout, so callers read and set
 * them without their own findViewById calls. An instance comes from one of the two inflate
 * methods, which inflate R.layout.order_history_detail and hand its root to bind, or from calling
 * bind directly on a view tree that is already inflated. bind looks up each required ID in a fixed
 * order. It either passes the root and all 35 child views to the private constructor, or it stops
 * at the first missing ID and throws. The instance stores only these references and no other
 * state, and the same views stay reachable under the root returned by getRoot.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class OrderHistoryDetailBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the root it receives to ScrollView, so the
   * layout's top element must be a ScrollView or binding fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This field is bound from the ID _tvTime, not from an ID spelled like the field, so searches by
   * ID must use _tvTime.
   */
  @NonNull
  public final TextView TvTime;

  @NonNull
  public final TextView fromStreetTextView;

  /**
   * The RelativeLayout fields here and below are containers, not text views. bind assigns each
   * lookup result to its declared type, so a layout element of an unrelated class throws
   * ClassCastException during binding.
   */
  @NonNull
  public final RelativeLayout layoutTrip;

  @NonNull
  public final RelativeLayout llAirConditioner;

  @NonNull
  public final RelativeLayout llClientBonus;

  @NonNull
  public final RelativeLayout llCountryOutside;

  @NonNull
  public final RelativeLayout llDoorToDoor;

  /**
   * This field is typed as LinearLayout, unlike the other ll-prefixed fields, which are
   * RelativeLayout. Changing this element's type in the layout means changing this field, the
   * constructor parameter and the lookup in bind together.
   */
  @NonNull
  public final LinearLayout llFullDetail;

  @NonNull
  public final RelativeLayout llPromoKod;

  @NonNull
  public final RelativeLayout llSurgePrice;

  @NonNull
  public final RelativeLayout rlDistance;

  @NonNull
  public final TextView toStreetTextView;

  @NonNull
  public final TextView tvAirConditioner;

  @NonNull
  public final TextView tvClientBonus;

  @NonNull
  public final TextView tvCountrysideMileage;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDistanceLine;

  @NonNull
  public final TextView tvDoorToDoor;

  @NonNull
  public final TextView tvDrivingTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFreeTimeWait;

  @NonNull
  public final TextView tvMinPay;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderType2;

  @NonNull
  public final TextView tvPayWait;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSumCountryside;

  @NonNull
  public final TextView tvSumCountrysideTire;

  @NonNull
  public final TextView tvSumTrip2;

  @NonNull
  public final TextView tvSumTripPromo;

  @NonNull
  public final TextView tvSurgePrice;

  @NonNull
  public final TextView tvTariff2;

  @NonNull
  public final TextView tvTimeWait;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTripCity;

  /**
   * The constructor is private, so every instance goes through bind, which has already checked
   * that no argument is null. It only stores references in the order bind passes them, so adding a
   * view means adding a parameter here and an argument at the single call in bind.
   */
  private OrderHistoryDetailBinding(@NonNull ScrollView rootView, @NonNull TextView TvTime,
      @NonNull TextView fromStreetTextView, @NonNull RelativeLayout layoutTrip,
      @NonNull RelativeLayout llAirConditioner, @NonNull RelativeLayout llClientBonus,
      @NonNull RelativeLayout llCountryOutside, @NonNull RelativeLayout llDoorToDoor,
      @NonNull LinearLayout llFullDetail, @NonNull RelativeLayout llPromoKod,
      @NonNull RelativeLayout llSurgePrice, @NonNull RelativeLayout rlDistance,
      @NonNull TextView toStreetTextView, @NonNull TextView tvAirConditioner,
      @NonNull TextView tvClientBonus, @NonNull TextView tvCountrysideMileage,
      @NonNull TextView tvDistance, @NonNull TextView tvDistanceLine,
      @NonNull TextView tvDoorToDoor, @NonNull TextView tvDrivingTime, @NonNull TextView tvEndTime,
      @NonNull TextView tvFreeTimeWait, @NonNull TextView tvMinPay, @NonNull TextView tvOrderId,
      @NonNull TextView tvOrderType2, @NonNull TextView tvPayWait, @NonNull TextView tvStartTime,
      @NonNull TextView tvSumCountryside, @NonNull TextView tvSumCountrysideTire,
      @NonNull TextView tvSumTrip2, @NonNull TextView tvSumTripPromo,
      @NonNull TextView tvSurgePrice, @NonNull TextView tvTariff2, @NonNull TextView tvTimeWait,
      @NonNull TextView tvTotal, @NonNull TextView tvTripCity) {
    this.rootView = rootView;
    this.TvTime = TvTime;
    this.fromStreetTextView = fromStreetTextView;
    this.layoutTrip = layoutTrip;
    this.llAirConditioner = llAirConditioner;
    this.llClientBonus = llClientBonus;
    this.llCountryOutside = llCountryOutside;
    this.llDoorToDoor = llDoorToDoor;
    this.llFullDetail = llFullDetail;
    this.llPromoKod = llPromoKod;
    this.llSurgePrice = llSurgePrice;
    this.rlDistance = rlDistance;
    this.toStreetTextView = toStreetTextView;
    this.tvAirConditioner = tvAirConditioner;
    this.tvClientBonus = tvClientBonus;
    this.tvCountrysideMileage = tvCountrysideMileage;
    this.tvDistance = tvDistance;
    this.tvDistanceLine = tvDistanceLine;
    this.tvDoorToDoor = tvDoorToDoor;
    this.tvDrivingTime = tvDrivingTime;
    this.tvEndTime = tvEndTime;
    this.tvFreeTimeWait = tvFreeTimeWait;
    this.tvMinPay = tvMinPay;
    this.tvOrderId = tvOrderId;
    this.tvOrderType2 = tvOrderType2;
    this.tvPayWait = tvPayWait;
    this.tvStartTime = tvStartTime;
    this.tvSumCountryside = tvSumCountryside;
    this.tvSumCountrysideTire = tvSumCountrysideTire;
    this.tvSumTrip2 = tvSumTrip2;
    this.tvSumTripPromo = tvSumTripPromo;
    this.tvSurgePrice = tvSurgePrice;
    this.tvTariff2 = tvTariff2;
    this.tvTimeWait = tvTimeWait;
    this.tvTotal = tvTotal;
    this.tvTripCity = tvTripCity;
  }

  /**
   * Returns the ScrollView that bind received, which is also the view inflate adds to the parent
   * when attaching.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add it, for example through
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static OrderHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With false the inflater returns the layout
    // root itself and uses parent only for layout params; true would return parent, which bind
    // could not cast to ScrollView.
    View root = inflater.inflate(R.layout.order_history_detail, parent, false);
    // Attaching happens here by hand, after inflation, so bind always receives the layout root
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from order_history_detail, whether by inflate or by a caller.
   * Lookups stop at the first missing ID, so when several views are absent only the first in this
   * order is reported. On success all 35 child references are non-null.
   */
  @NonNull
  public static OrderHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The labeled block is a single exit for every failed lookup. Each break skips the constructor
    // call and lands at the message code below, with id still holding the ID that failed.
    missingId: {
      id = R.id._tvTime;
      TextView _tvTime = ViewBindings.findChildViewById(rootView, id);
      if (_tvTime == null) {
        break missingId;
      }

      id = R.id.fromStreetTextView;
      TextView fromStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromStreetTextView == null) {
        break missingId;
      }

      id = R.id.layoutTrip;
      RelativeLayout layoutTrip = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrip == null) {
        break missingId;
      }

      id = R.id.ll_air_conditioner;
      RelativeLayout llAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (llAirConditioner == null) {
        break missingId;
      }

      id = R.id.ll_client_bonus;
      RelativeLayout llClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (llClientBonus == null) {
        break missingId;
      }

      id = R.id.ll_country_outside;
      RelativeLayout llCountryOutside = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOutside == null) {
        break missingId;
      }

      id = R.id.ll_door_to_door;
      RelativeLayout llDoorToDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoorToDoor == null) {
        break missingId;
      }

      // The view is looked up as LinearLayout. If the layout element were a RelativeLayout like
      // its neighbours, this assignment would throw ClassCastException instead of the missing-view
      // exception.
      id = R.id.ll_full_detail;
      LinearLayout llFullDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFullDetail == null) {
        break missingId;
      }

      id = R.id.ll_promo_kod;
      RelativeLayout llPromoKod = ViewBindings.findChildViewById(rootView, id);
      if (llPromoKod == null) {
        break missingId;
      }

      id = R.id.ll_surge_price;
      RelativeLayout llSurgePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSurgePrice == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.toStreetTextView;
      TextView toStreetTextView = ViewBindings.findChildViewById(rootView, id);
      if (toStreetTextView == null) {
        break missingId;
      }

      id = R.id.tv_air_conditioner;
      TextView tvAirConditioner = ViewBindings.findChildViewById(rootView, id);
      if (tvAirConditioner == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus;
      TextView tvClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonus == null) {
        break missingId;
      }

      id = R.id.tv_countryside_mileage;
      TextView tvCountrysideMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrysideMileage == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_distance_line;
      TextView tvDistanceLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLine == null) {
        break missingId;
      }

      id = R.id.tv_door_to_door;
      TextView tvDoorToDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorToDoor == null) {
        break missingId;
      }

      id = R.id.tv_driving_time;
      TextView tvDrivingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingTime == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_free_time_wait;
      TextView tvFreeTimeWait = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimeWait == null) {
        break missingId;
      }

      id = R.id.tv_min_pay;
      TextView tvMinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPay == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_order_type2;
      TextView tvOrderType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_wait;
      TextView tvPayWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWait == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_sum_countryside;
      TextView tvSumCountryside = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCountryside == null) {
        break missingId;
      }

      id = R.id.tv_sum_countryside_tire;
      TextView tvSumCountrysideTire = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCountrysideTire == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip2;
      TextView tvSumTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTrip2 == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip_promo;
      TextView tvSumTripPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTripPromo == null) {
        break missingId;
      }

      id = R.id.tv_surge_price;
      TextView tvSurgePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgePrice == null) {
        break missingId;
      }

      id = R.id.tv_tariff2;
      TextView tvTariff2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff2 == null) {
        break missingId;
      }

      id = R.id.tv_time_wait;
      TextView tvTimeWait = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWait == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTripCity;
      TextView tvTripCity = ViewBindings.findChildViewById(rootView, id);
      if (tvTripCity == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast assumes the passed root is
      // itself a ScrollView, so binding a root of another type fails here even though every child
      // was found.
      return new OrderHistoryDetailBinding((ScrollView) rootView, _tvTime, fromStreetTextView,
          layoutTrip, llAirConditioner, llClientBonus, llCountryOutside, llDoorToDoor, llFullDetail,
          llPromoKod, llSurgePrice, rlDistance, toStreetTextView, tvAirConditioner, tvClientBonus,
          tvCountrysideMileage, tvDistance, tvDistanceLine, tvDoorToDoor, tvDrivingTime, tvEndTime,
          tvFreeTimeWait, tvMinPay, tvOrderId, tvOrderType2, tvPayWait, tvStartTime,
          tvSumCountryside, tvSumCountrysideTire, tvSumTrip2, tvSumTripPromo, tvSurgePrice,
          tvTariff2, tvTimeWait, tvTotal, tvTripCity);
    }
    // Turns the numeric ID into its full resource name. For example, if tv_distance is the first
    // view absent, id holds R.id.tv_distance and the message ends with id/tv_distance; lookups
    // after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as NullPointerException, so code that handles a missing view must
    // catch that type. It is reached only through a break inside the block above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

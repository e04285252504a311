/*
 * Holds typed references to the views of the end_order_mytaxi_activity layout, so callers can
 * reach its buttons, text views, rows and the nested chain section without looking each one up
 * again. Callers either use one of the inflate methods, which pass the new root to bind, or pass
 * an already inflated root to bind directly. bind looks up every required child by resource id in
 * a fixed order. If a view is absent it stops there and throws with that view's resource name;
 * otherwise it builds one holder through the private constructor. The root LinearLayout is stored
 * twice, as rootView for getRoot and as the public llMain field.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;
import com.zenvinia.mytaxidriver.old.photon.view.ProgressButton;

/**
 * Holds one final reference per required view, each set once in the constructor and never
 * reassigned, so a binding stays tied to the view tree it was built from. Because the constructor
 * is private, instances come only from bind or inflate.
 */
public final class EndOrderMytaxiActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind sets it to the same object as llMain, so
   * both names refer to one LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every view field here, this is non-null once bind returns, because bind throws instead of
   * constructing when any lookup comes back null.
   */
  @NonNull
  public final LinearLayout additionalOffer;

  @NonNull
  public final ProgressButton btContinue;

  /**
   * An ImageButton, so it gets the focus and click behaviour of that class. btnClickUz2 is a
   * separate view with its own id.
   */
  @NonNull
  public final ImageButton btnClickUz;

  @NonNull
  public final ImageButton btnClickUz2;

  /**
   * Holds a nested binding, not a view. bind finds the included root under R.id.chain and wraps it
   * with ChainOrderLayoutBinding.bind, so views of that section are reached through chain rather
   * than through fields of this class.
   */
  @NonNull
  public final ChainOrderLayoutBinding chain;

  @NonNull
  public final ImageView imageViewGreenPoint;

  @NonNull
  public final ImageView imageViewRedPoint;

  @NonNull
  public final BaseButton info;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final LinearLayout layoutMinimal;

  @NonNull
  public final LinearLayout llClientBonus;

  /**
   * Many rows and texts in this layout come in pairs, one with a 2 suffix. Each pair is two
   * distinct views with distinct ids, so setting text or visibility on one leaves the other
   * unchanged.
   */
  @NonNull
  public final LinearLayout llClientBonus2;

  @NonNull
  public final LinearLayout llConditioner;

  @NonNull
  public final LinearLayout llConditioner2;

  @NonNull
  public final LinearLayout llCountryInside2;

  @NonNull
  public final LinearLayout llCountryInsideMin;

  @NonNull
  public final LinearLayout llCountryOutside;

  @NonNull
  public final LinearLayout llCountryOutside2;

  @NonNull
  public final LinearLayout llCountryOutsideMin;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final LinearLayout llDoorToDoor;

  @NonNull
  public final LinearLayout llDoorToDoor2;

  @NonNull
  public final LinearLayout llFullDetail;

  /**
   * Never looked up by id. bind casts the root itself into this field, so llMain and getRoot()
   * return the same LinearLayout instance.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPromoKod;

  @NonNull
  public final LinearLayout llPromoKod2;

  @NonNull
  public final LinearLayout llSurgePrice;

  @NonNull
  public final LinearLayout llSurgePrice2;

  @NonNull
  public final LinearLayout llWaitingCost;

  @NonNull
  public final LinearLayout llinsidekm;

  /**
   * Bound to the camelCase id pointDistance. It is a different view from layout_distance, which
   * fills layoutDistance.
   */
  @NonNull
  public final LinearLayout pointDistance;

  @NonNull
  public final TextView tvClientBonus;

  @NonNull
  public final TextView tvClientBonus2;

  @NonNull
  public final TextView tvConditioner;

  @NonNull
  public final TextView tvConditioner2;

  @NonNull
  public final TextView tvConditionerPercent;

  @NonNull
  public final TextView tvConditionerPercent2;

  @NonNull
  public final TextView tvCountrysideMileage;

  @NonNull
  public final TextView tvCountrysideMileageMin;

  @NonNull
  public final TextView tvDoorToDoor;

  @NonNull
  public final TextView tvDoorToDoor2;

  @NonNull
  public final TextView tvFreeTimeWait;

  @NonNull
  public final TextView tvFromStreet;

  @NonNull
  public final TextView tvFromTime;

  @NonNull
  public final TextView tvInsideMileageMin;

  @NonNull
  public final TextView tvMileage2;

  @NonNull
  public final TextView tvMinPay;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvOrderType2;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaid2;

  @NonNull
  public final TextView tvPayWait;

  @NonNull
  public final TextView tvSumCountryside;

  @NonNull
  public final TextView tvSumCountrysideMin;

  @NonNull
  public final TextView tvSumInsideMin;

  @NonNull
  public final TextView tvSumMileage;

  @NonNull
  public final TextView tvSumPerKmInCity;

  @NonNull
  public final TextView tvSumPerKmOutCity;

  @NonNull
  public final TextView tvSumPerMinWaiting;

  @NonNull
  public final TextView tvSumTrip;

  /**
   * Bound to R.id.tv_sum_trip_2, with an underscore before the digit. It is not the view behind
   * tv_sum_trip2, which fills tvSumTrip21.
   */
  @NonNull
  public final TextView tvSumTrip2;

  /**
   * Bound to R.id.tv_sum_trip2, without the underscore. The field carries an extra 1 because the
   * name tvSumTrip2 is already held by the tv_sum_trip_2 view. Renaming either id in the layout
   * changes which field each view lands in.
   */
  @NonNull
  public final TextView tvSumTrip21;

  @NonNull
  public final TextView tvSumTripPromo;

  @NonNull
  public final TextView tvSumTripPromo2;

  @NonNull
  public final TextView tvSurgePrice;

  @NonNull
  public final TextView tvSurgePrice2;

  @NonNull
  public final TextView tvTariff;

  @NonNull
  public final TextView tvTariff2;

  @NonNull
  public final TextView tvTariffMin;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeWait;

  @NonNull
  public final TextView tvToStreet;

  @NonNull
  public final TextView tvToTime;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotal2;

  @NonNull
  public final TextView tvTotalFormerly;

  @NonNull
  public final TextView tvTotalFormerly2;

  /**
   * Typed only as View, so callers get the base class and must cast it themselves to use anything
   * more specific.
   */
  @NonNull
  public final View verticalStubView;

  /**
   * Only bind calls this. It stores each argument as given, with no null checks, since the NonNull
   * annotations are not enforced at runtime. The argument list in bind must therefore match this
   * parameter order exactly, or views land in the wrong fields.
   */
  private EndOrderMytaxiActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalOffer, @NonNull ProgressButton btContinue,
      @NonNull ImageButton btnClickUz, @NonNull ImageButton btnClickUz2,
      @NonNull ChainOrderLayoutBinding chain, @NonNull ImageView imageViewGreenPoint,
      @NonNull ImageView imageViewRedPoint, @NonNull BaseButton info,
      @NonNull LinearLayout layoutDistance, @NonNull LinearLayout layoutMinimal,
      @NonNull LinearLayout llClientBonus, @NonNull LinearLayout llClientBonus2,
      @NonNull LinearLayout llConditioner, @NonNull LinearLayout llConditioner2,
      @NonNull LinearLayout llCountryInside2, @NonNull LinearLayout llCountryInsideMin,
      @NonNull LinearLayout llCountryOutside, @NonNull LinearLayout llCountryOutside2,
      @NonNull LinearLayout llCountryOutsideMin, @NonNull LinearLayout llDetail,
      @NonNull LinearLayout llDoorToDoor, @NonNull LinearLayout llDoorToDoor2,
      @NonNull LinearLayout llFullDetail, @NonNull LinearLayout llMain,
      @NonNull LinearLayout llPromoKod, @NonNull LinearLayout llPromoKod2,
      @NonNull LinearLayout llSurgePrice, @NonNull LinearLayout llSurgePrice2,
      @NonNull LinearLayout llWaitingCost, @NonNull LinearLayout llinsidekm,
      @NonNull LinearLayout pointDistance, @NonNull TextView tvClientBonus,
      @NonNull TextView tvClientBonus2, @NonNull TextView tvConditioner,
      @NonNull TextView tvConditioner2, @NonNull TextView tvConditionerPercent,
      @NonNull TextView tvConditionerPercent2, @NonNull TextView tvCountrysideMileage,
      @NonNull TextView tvCountrysideMileageMin, @NonNull TextView tvDoorToDoor,
      @NonNull TextView tvDoorToDoor2, @NonNull TextView tvFreeTimeWait,
      @NonNull TextView tvFromStreet, @NonNull TextView tvFromTime,
      @NonNull TextView tvInsideMileageMin, @NonNull TextView tvMileage2, @NonNull TextView tvMinPay,
      @NonNull TextView tvOrderType, @NonNull TextView tvOrderType2, @NonNull TextView tvPaid,
      @NonNull TextView tvPaid2, @NonNull TextView tvPayWait, @NonNull TextView tvSumCountryside,
      @NonNull TextView tvSumCountrysideMin, @NonNull TextView tvSumInsideMin,
      @NonNull TextView tvSumMileage, @NonNull TextView tvSumPerKmInCity,
      @NonNull TextView tvSumPerKmOutCity, @NonNull TextView tvSumPerMinWaiting,
      @NonNull TextView tvSumTrip, @NonNull TextView tvSumTrip2, @NonNull TextView tvSumTrip21,
      @NonNull TextView tvSumTripPromo, @NonNull TextView tvSumTripPromo2,
      @NonNull TextView tvSurgePrice, @NonNull TextView tvSurgePrice2, @NonNull TextView tvTariff,
      @NonNull TextView tvTariff2, @NonNull TextView tvTariffMin, @NonNull TextView tvTime,
      @NonNull TextView tvTimeWait, @NonNull TextView tvToStreet, @NonNull TextView tvToTime,
      @NonNull TextView tvTotal, @NonNull TextView tvTotal2, @NonNull TextView tvTotalFormerly,
      @NonNull TextView tvTotalFormerly2, @NonNull View verticalStubView) {
    // Adding a view means changing four places in step: a field, a parameter with its assignment
    // here, a lookup in bind, and an argument at the same position in bind's constructor call.
    this.rootView = rootView;
    this.additionalOffer = additionalOffer;
    this.btContinue = btContinue;
    this.btnClickUz = btnClickUz;
    this.btnClickUz2 = btnClickUz2;
    this.chain = chain;
    this.imageViewGreenPoint = imageViewGreenPoint;
    this.imageViewRedPoint = imageViewRedPoint;
    this.info = info;
    this.layoutDistance = layoutDistance;
    this.layoutMinimal = layoutMinimal;
    this.llClientBonus = llClientBonus;
    this.llClientBonus2 = llClientBonus2;
    this.llConditioner = llConditioner;
    this.llConditioner2 = llConditioner2;
    this.llCountryInside2 = llCountryInside2;
    this.llCountryInsideMin = llCountryInsideMin;
    this.llCountryOutside = llCountryOutside;
    this.llCountryOutside2 = llCountryOutside2;
    this.llCountryOutsideMin = llCountryOutsideMin;
    this.llDetail = llDetail;
    this.llDoorToDoor = llDoorToDoor;
    this.llDoorToDoor2 = llDoorToDoor2;
    this.llFullDetail = llFullDetail;
    this.llMain = llMain;
    this.llPromoKod = llPromoKod;
    this.llPromoKod2 = llPromoKod2;
    this.llSurgePrice = llSurgePrice;
    this.llSurgePrice2 = llSurgePrice2;
    this.llWaitingCost = llWaitingCost;
    this.llinsidekm = llinsidekm;
    this.pointDistance = pointDistance;
    this.tvClientBonus = tvClientBonus;
    this.tvClientBonus2 = tvClientBonus2;
    this.tvConditioner = tvConditioner;
    this.tvConditioner2 = tvConditioner2;
    this.tvConditionerPercent = tvConditionerPercent;
    this.tvConditionerPercent2 = tvConditionerPercent2;
    this.tvCountrysideMileage = tvCountrysideMileage;
    this.tvCountrysideMileageMin = tvCountrysideMileageMin;
    this.tvDoorToDoor = tvDoorToDoor;
    this.tvDoorToDoor2 = tvDoorToDoor2;
    this.tvFreeTimeWait = tvFreeTimeWait;
    this.tvFromStreet = tvFromStreet;
    this.tvFromTime = tvFromTime;
    this.tvInsideMileageMin = tvInsideMileageMin;
    this.tvMileage2 = tvMileage2;
    this.tvMinPay = tvMinPay;
    this.tvOrderType = tvOrderType;
    this.tvOrderType2 = tvOrderType2;
    this.tvPaid = tvPaid;
    this.tvPaid2 = tvPaid2;
    this.tvPayWait = tvPayWait;
    this.tvSumCountryside = tvSumCountryside;
    this.tvSumCountrysideMin = tvSumCountrysideMin;
    this.tvSumInsideMin = tvSumInsideMin;
    this.tvSumMileage = tvSumMileage;
    this.tvSumPerKmInCity = tvSumPerKmInCity;
    this.tvSumPerKmOutCity = tvSumPerKmOutCity;
    this.tvSumPerMinWaiting = tvSumPerMinWaiting;
    this.tvSumTrip = tvSumTrip;
    this.tvSumTrip2 = tvSumTrip2;
    this.tvSumTrip21 = tvSumTrip21;
    this.tvSumTripPromo = tvSumTripPromo;
    this.tvSumTripPromo2 = tvSumTripPromo2;
    this.tvSurgePrice = tvSurgePrice;
    this.tvSurgePrice2 = tvSurgePrice2;
    this.tvTariff = tvTariff;
    this.tvTariff2 = tvTariff2;
    this.tvTariffMin = tvTariffMin;
    this.tvTime = tvTime;
    this.tvTimeWait = tvTimeWait;
    this.tvToStreet = tvToStreet;
    this.tvToTime = tvToTime;
    this.tvTotal = tvTotal;
    this.tvTotal2 = tvTotal2;
    this.tvTotalFormerly = tvTotalFormerly;
    this.tvTotalFormerly2 = tvTotalFormerly2;
    this.verticalStubView = verticalStubView;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without casting. It is the same object as llMain.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The new tree gets no layout params from a
   * parent, so whoever later adds it to a container must supply them or let that container
   * generate defaults.
   */
  @NonNull
  public static EndOrderMytaxiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater even when attachToParent is true, so the inflater returns the
   * layout's own root rather than parent. A non-null parent is still used to build matching layout
   * params for that root. Attaching then happens by hand through addView.
   */
  @NonNull
  public static EndOrderMytaxiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only layout the class can bind. Passing a root from any other layout to bind
    // would fail at its first absent id.
    View root = inflater.inflate(R.layout.end_order_mytaxi_activity, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The Nullable annotation only holds for the false case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing this method throws with the root already
    // added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a LinearLayout holding every listed id among its
   * descendants. Each step stores its id before the lookup, so a null result lets the break leave
   * id naming that view. Example: a root lacking tv_paid passes every check through
   * tv_order_type2, sets id to R.id.tv_paid, gets null and breaks. The exception then names
   * tv_paid, and the ids after it are never looked up.
   */
  @NonNull
  public static EndOrderMytaxiActivityBinding bind(@NonNull View rootView) {
    // Shared by the whole block and read after it. It must be assigned before each lookup, or the
    // error would name the previous view instead of the missing one.
    int id;
    // Labeled block used as a jump target. The block ends in a return, so control reaches the code
    // after it only through a break, which skips the constructor call and leads straight to the
    // throw.
    missingId: {
      id = R.id.additionalOffer;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. That is why llMain is taken from the root directly instead of through
      // a lookup.
      LinearLayout additionalOffer = ViewBindings.findChildViewById(rootView, id);
      if (additionalOffer == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      // Assigned to a ProgressButton local, so a view of another class under bt_continue fails
      // here with ClassCastException instead of taking the missing-id path.
      ProgressButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btn_click_uz;
      ImageButton btnClickUz = ViewBindings.findChildViewById(rootView, id);
      if (btnClickUz == null) {
        break missingId;
      }

      id = R.id.btn_click_uz2;
      ImageButton btnClickUz2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClickUz2 == null) {
        break missingId;
      }

      id = R.id.chain;
      // Checked only for presence and kept as a plain View. Typed access to its contents comes
      // from the nested binding built next.
      View chain = ViewBindings.findChildViewById(rootView, id);
      if (chain == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates out of this method unchanged, and the
      // remaining lookups do not run.
      ChainOrderLayoutBinding binding_chain = ChainOrderLayoutBinding.bind(chain);

      id = R.id.image_view_green_point;
      ImageView imageViewGreenPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGreenPoint == null) {
        break missingId;
      }

      id = R.id.image_view_red_point;
      ImageView imageViewRedPoint = ViewBindings.findChildViewById(rootView, id);
      if (imageViewRedPoint == null) {
        break missingId;
      }

      id = R.id.info;
      // Same cast rule as btContinue: a view of another class under R.id.info fails with
      // ClassCastException.
      BaseButton info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_minimal;
      LinearLayout layoutMinimal = ViewBindings.findChildViewById(rootView, id);
      if (layoutMinimal == null) {
        break missingId;
      }

      id = R.id.ll_client_bonus;
      LinearLayout llClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (llClientBonus == null) {
        break missingId;
      }

      id = R.id.ll_client_bonus2;
      LinearLayout llClientBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (llClientBonus2 == null) {
        break missingId;
      }

      id = R.id.ll_conditioner;
      LinearLayout llConditioner = ViewBindings.findChildViewById(rootView, id);
      if (llConditioner == null) {
        break missingId;
      }

      id = R.id.ll_conditioner2;
      LinearLayout llConditioner2 = ViewBindings.findChildViewById(rootView, id);
      if (llConditioner2 == null) {
        break missingId;
      }

      id = R.id.ll_country_inside2;
      LinearLayout llCountryInside2 = ViewBindings.findChildViewById(rootView, id);
      if (llCountryInside2 == null) {
        break missingId;
      }

      id = R.id.ll_country_inside_min;
      LinearLayout llCountryInsideMin = ViewBindings.findChildViewById(rootView, id);
      if (llCountryInsideMin == null) {
        break missingId;
      }

      id = R.id.ll_country_outside;
      LinearLayout llCountryOutside = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOutside == null) {
        break missingId;
      }

      id = R.id.ll_country_outside2;
      LinearLayout llCountryOutside2 = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOutside2 == null) {
        break missingId;
      }

      id = R.id.ll_country_outside_min;
      LinearLayout llCountryOutsideMin = ViewBindings.findChildViewById(rootView, id);
      if (llCountryOutsideMin == null) {
        break missingId;
      }

      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.ll_door_to_door;
      LinearLayout llDoorToDoor = ViewBindings.findChildViewById(rootView, id);
      if (llDoorToDoor == null) {
        break missingId;
      }

      id = R.id.ll_door_to_door2;
      LinearLayout llDoorToDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (llDoorToDoor2 == null) {
        break missingId;
      }

      id = R.id.ll_full_detail;
      LinearLayout llFullDetail = ViewBindings.findChildViewById(rootView, id);
      if (llFullDetail == null) {
        break missingId;
      }

      // Cast instead of lookup. A root that is not a LinearLayout fails here with
      // ClassCastException, and only after all the earlier lookups have already succeeded.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.ll_promo_kod;
      LinearLayout llPromoKod = ViewBindings.findChildViewById(rootView, id);
      if (llPromoKod == null) {
        break missingId;
      }

      id = R.id.ll_promo_kod2;
      LinearLayout llPromoKod2 = ViewBindings.findChildViewById(rootView, id);
      if (llPromoKod2 == null) {
        break missingId;
      }

      id = R.id.ll_surge_price;
      LinearLayout llSurgePrice = ViewBindings.findChildViewById(rootView, id);
      if (llSurgePrice == null) {
        break missingId;
      }

      id = R.id.ll_surge_price2;
      LinearLayout llSurgePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (llSurgePrice2 == null) {
        break missingId;
      }

      id = R.id.ll_waiting_cost;
      LinearLayout llWaitingCost = ViewBindings.findChildViewById(rootView, id);
      if (llWaitingCost == null) {
        break missingId;
      }

      id = R.id.llinsidekm;
      LinearLayout llinsidekm = ViewBindings.findChildViewById(rootView, id);
      if (llinsidekm == null) {
        break missingId;
      }

      id = R.id.pointDistance;
      LinearLayout pointDistance = ViewBindings.findChildViewById(rootView, id);
      if (pointDistance == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus;
      TextView tvClientBonus = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonus == null) {
        break missingId;
      }

      id = R.id.tv_client_bonus2;
      TextView tvClientBonus2 = ViewBindings.findChildViewById(rootView, id);
      if (tvClientBonus2 == null) {
        break missingId;
      }

      id = R.id.tv_conditioner;
      TextView tvConditioner = ViewBindings.findChildViewById(rootView, id);
      if (tvConditioner == null) {
        break missingId;
      }

      id = R.id.tv_conditioner2;
      TextView tvConditioner2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConditioner2 == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_percent;
      TextView tvConditionerPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerPercent == null) {
        break missingId;
      }

      id = R.id.tv_conditioner_percent2;
      TextView tvConditionerPercent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionerPercent2 == null) {
        break missingId;
      }

      id = R.id.tv_countryside_mileage;
      TextView tvCountrysideMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrysideMileage == null) {
        break missingId;
      }

      id = R.id.tv_countryside_mileage_min;
      TextView tvCountrysideMileageMin = ViewBindings.findChildViewById(rootView, id);
      if (tvCountrysideMileageMin == null) {
        break missingId;
      }

      id = R.id.tv_door_to_door;
      TextView tvDoorToDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorToDoor == null) {
        break missingId;
      }

      id = R.id.tv_door_to_door2;
      TextView tvDoorToDoor2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorToDoor2 == null) {
        break missingId;
      }

      id = R.id.tv_free_time_wait;
      TextView tvFreeTimeWait = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimeWait == null) {
        break missingId;
      }

      id = R.id.tvFromStreet;
      TextView tvFromStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvFromStreet == null) {
        break missingId;
      }

      id = R.id.tv_from_time;
      TextView tvFromTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTime == null) {
        break missingId;
      }

      id = R.id.tv_inside_mileage_min;
      TextView tvInsideMileageMin = ViewBindings.findChildViewById(rootView, id);
      if (tvInsideMileageMin == null) {
        break missingId;
      }

      id = R.id.tv_mileage2;
      TextView tvMileage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage2 == null) {
        break missingId;
      }

      id = R.id.tv_min_pay;
      TextView tvMinPay = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPay == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_order_type2;
      TextView tvOrderType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType2 == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_paid2;
      TextView tvPaid2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_wait;
      TextView tvPayWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWait == null) {
        break missingId;
      }

      id = R.id.tv_sum_countryside;
      TextView tvSumCountryside = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCountryside == null) {
        break missingId;
      }

      id = R.id.tv_sum_countryside_min;
      TextView tvSumCountrysideMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCountrysideMin == null) {
        break missingId;
      }

      id = R.id.tv_sum_inside_min;
      TextView tvSumInsideMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSumInsideMin == null) {
        break missingId;
      }

      id = R.id.tv_sum_mileage;
      TextView tvSumMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvSumMileage == null) {
        break missingId;
      }

      id = R.id.tv_sum_per_km_in_city;
      TextView tvSumPerKmInCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPerKmInCity == null) {
        break missingId;
      }

      id = R.id.tv_sum_per_km_out_city;
      TextView tvSumPerKmOutCity = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPerKmOutCity == null) {
        break missingId;
      }

      id = R.id.tv_sum_per_min_waiting;
      TextView tvSumPerMinWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvSumPerMinWaiting == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip;
      TextView tvSumTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTrip == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip_2;
      TextView tvSumTrip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTrip2 == null) {
        break missingId;
      }

      // Both tv_sum_trip_2 and tv_sum_trip2 must exist as separate views. A layout keeping only
      // one of them breaks out at whichever of these two lookups comes first without its view.
      id = R.id.tv_sum_trip2;
      TextView tvSumTrip21 = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTrip21 == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip_promo;
      TextView tvSumTripPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTripPromo == null) {
        break missingId;
      }

      id = R.id.tv_sum_trip_promo2;
      TextView tvSumTripPromo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSumTripPromo2 == null) {
        break missingId;
      }

      id = R.id.tv_surge_price;
      TextView tvSurgePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgePrice == null) {
        break missingId;
      }

      id = R.id.tv_surge_price2;
      TextView tvSurgePrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSurgePrice2 == null) {
        break missingId;
      }

      id = R.id.tv_tariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tv_tariff2;
      TextView tvTariff2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff2 == null) {
        break missingId;
      }

      id = R.id.tv_tariff_min;
      TextView tvTariffMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTariffMin == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_wait;
      TextView tvTimeWait = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeWait == null) {
        break missingId;
      }

      id = R.id.tvToStreet;
      TextView tvToStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvToStreet == null) {
        break missingId;
      }

      id = R.id.tv_to_time;
      TextView tvToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToTime == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total2;
      TextView tvTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal2 == null) {
        break missingId;
      }

      id = R.id.tv_total_formerly;
      TextView tvTotalFormerly = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFormerly == null) {
        break missingId;
      }

      id = R.id.tv_total_formerly2;
      TextView tvTotalFormerly2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalFormerly2 == null) {
        break missingId;
      }

      // Last lookup. Only when this one also succeeds does control reach the constructor call
      // below.
      id = R.id.vertical_stub_view;
      View verticalStubView = ViewBindings.findChildViewById(rootView, id);
      if (verticalStubView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order one for one. The root is cast a second
      // time here and, through llMain, fills two slots. binding_chain, not the chain View, fills
      // the chain slot.
      return new EndOrderMytaxiActivityBinding((LinearLayout) rootView, additionalOffer, btContinue,
          btnClickUz, btnClickUz2, binding_chain, imageViewGreenPoint, imageViewRedPoint, info,
          layoutDistance, layoutMinimal, llClientBonus, llClientBonus2, llConditioner,
          llConditioner2, llCountryInside2, llCountryInsideMin, llCountryOutside, llCountryOutside2,
          llCountryOutsideMin, llDetail, llDoorToDoor, llDoorToDoor2, llFullDetail, llMain,
          llPromoKod, llPromoKod2, llSurgePrice, llSurgePrice2, llWaitingCost, llinsidekm,
          pointDistance, tvClientBonus, tvClientBonus2, tvConditioner, tvConditioner2,
          tvConditionerPercent, tvConditionerPercent2, tvCountrysideMileage,
          tvCountrysideMileageMin, tvDoorToDoor, tvDoorToDoor2, tvFreeTimeWait, tvFromStreet,
          tvFromTime, tvInsideMileageMin, tvMileage2, tvMinPay, tvOrderType, tvOrderType2, tvPaid,
          tvPaid2, tvPayWait, tvSumCountryside, tvSumCountrysideMin, tvSumInsideMin, tvSumMileage,
          tvSumPerKmInCity, tvSumPerKmOutCity, tvSumPerMinWaiting, tvSumTrip, tvSumTrip2,
          tvSumTrip21, tvSumTripPromo, tvSumTripPromo2, tvSurgePrice, tvSurgePrice2, tvTariff,
          tvTariff2, tvTariffMin, tvTime, tvTimeWait, tvToStreet, tvToTime, tvTotal, tvTotal2,
          tvTotalFormerly, tvTotalFormerly2, verticalStubView);
    }
    // Reached only through a break, with id still holding the resource id of the failed lookup.
    // getResourceName turns it into the full package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout has fallen out of step with this class, for example a view removed
    // or its id renamed in end_order_mytaxi_activity. It is thrown before any binding object
    // exists, so callers never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

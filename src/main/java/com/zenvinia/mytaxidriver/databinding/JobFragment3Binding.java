/*
 * Binds the views of the job_fragment3 layout into one object whose public final fields give typed
 * access to its buttons, containers, surge-price checkbox and number text. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up each required child by id in a fixed
 * order and builds the instance through the private constructor only when every lookup succeeds.
 * The first absent id stops the lookups and is reported by resource name in a
 * NullPointerException, so a returned binding never holds a null field. The root and frameLayout2
 * refer to the same FrameLayout.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateCheckbox;
import com.zenvinia.mytaxidriver.old.photon.view.BaseButton;

/**
 * Instances come only from bind, since the constructor is private; a binding holds a reference to
 * every bound view, so keeping the binding keeps the whole inflated tree reachable.
 */
public final class JobFragment3Binding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is also exposed through
   * frameLayout2.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoStateButton btnBordyur;

  @NonNull
  public final BaseButton btnBusy;

  @NonNull
  public final AutoStateButton btnCurrentLocation;

  @NonNull
  public final BaseButton btnFree;

  @NonNull
  public final AutoStateButton btnMenu;

  @NonNull
  public final AutoStateButton btnNotifications;

  /**
   * Typed as TextView, so only TextView methods are available on it without a further cast,
   * whatever subclass the layout places under this id.
   */
  @NonNull
  public final TextView btnOrders;

  @NonNull
  public final AutoStateButton btnTariffs;

  @NonNull
  public final AutoStateButton btnZoomIn;

  @NonNull
  public final AutoStateButton btnZoomOut;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Not found by a child lookup: bind casts the root view into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LinearLayout llFreeBtns;

  @NonNull
  public final LinearLayout llKazan;

  @NonNull
  public final LinearLayout notificationLayout;

  @NonNull
  public final LinearLayout notificationLayout3;

  @NonNull
  public final AutoStateCheckbox switchSurgePrice;

  @NonNull
  public final TextView tvNumber;

  /**
   * Only stores the views; every check happens in bind, which passes the root twice, once as
   * rootView and once as frameLayout2.
   */
  private JobFragment3Binding(@NonNull FrameLayout rootView, @NonNull AutoStateButton btnBordyur,
      @NonNull BaseButton btnBusy, @NonNull AutoStateButton btnCurrentLocation,
      @NonNull BaseButton btnFree, @NonNull AutoStateButton btnMenu,
      @NonNull AutoStateButton btnNotifications, @NonNull TextView btnOrders,
      @NonNull AutoStateButton btnTariffs, @NonNull AutoStateButton btnZoomIn,
      @NonNull AutoStateButton btnZoomOut, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llButtons,
      @NonNull LinearLayout llFreeBtns, @NonNull LinearLayout llKazan,
      @NonNull LinearLayout notificationLayout, @NonNull LinearLayout notificationLayout3,
      @NonNull AutoStateCheckbox switchSurgePrice, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnBordyur = btnBordyur;
    this.btnBusy = btnBusy;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnFree = btnFree;
    this.btnMenu = btnMenu;
    this.btnNotifications = btnNotifications;
    this.btnOrders = btnOrders;
    this.btnTariffs = btnTariffs;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.frameLayout3 = frameLayout3;
    this.linearLayout3 = linearLayout3;
    this.llButtons = llButtons;
    this.llFreeBtns = llFreeBtns;
    this.llKazan = llKazan;
    this.notificationLayout = notificationLayout;
    this.notificationLayout3 = notificationLayout3;
    this.switchSurgePrice = switchSurgePrice;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to and
   * the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static JobFragment3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragment3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root and not the
    // parent. A given parent still supplies the LayoutParams for the root. When attachToParent is
    // true, parent must be non-null because the next line dereferences it.
    View root = inflater.inflate(R.layout.job_fragment3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a job_fragment3 tree: a root that is not a FrameLayout fails with
   * ClassCastException at the casts below.
   */
  @NonNull
  public static JobFragment3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, so only full
    // success reaches the return inside.
    missingId: {
      id = R.id.btn_bordyur;
      // findChildViewById infers its result type from the target variable, so a view with this id
      // but of an unrelated class fails with ClassCastException instead of being reported as
      // absent.
      AutoStateButton btnBordyur = ViewBindings.findChildViewById(rootView, id);
      if (btnBordyur == null) {
        break missingId;
      }

      id = R.id.btn_busy;
      BaseButton btnBusy = ViewBindings.findChildViewById(rootView, id);
      if (btnBusy == null) {
        break missingId;
      }

      id = R.id.btn_current_location;
      AutoStateButton btnCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btn_free;
      BaseButton btnFree = ViewBindings.findChildViewById(rootView, id);
      if (btnFree == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      AutoStateButton btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_notifications;
      AutoStateButton btnNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifications == null) {
        break missingId;
      }

      id = R.id.btn_orders;
      TextView btnOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnOrders == null) {
        break missingId;
      }

      id = R.id.btn_tariffs;
      AutoStateButton btnTariffs = ViewBindings.findChildViewById(rootView, id);
      if (btnTariffs == null) {
        break missingId;
      }

      id = R.id.btn_zoom_in;
      AutoStateButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btn_zoom_out;
      AutoStateButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Taken by casting the root instead of by lookup, so it needs no id and can never be the
      // view reported as absent.
      FrameLayout frameLayout2 = (FrameLayout) rootView;

      id = R.id.frameLayout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.ll_free_btns;
      LinearLayout llFreeBtns = ViewBindings.findChildViewById(rootView, id);
      if (llFreeBtns == null) {
        break missingId;
      }

      id = R.id.ll_kazan;
      LinearLayout llKazan = ViewBindings.findChildViewById(rootView, id);
      if (llKazan == null) {
        break missingId;
      }

      id = R.id.notificationLayout;
      LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout == null) {
        break missingId;
      }

      id = R.id.notificationLayout3;
      LinearLayout notificationLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (notificationLayout3 == null) {
        break missingId;
      }

      id = R.id.switch_surge_price;
      AutoStateCheckbox switchSurgePrice = ViewBindings.findChildViewById(rootView, id);
      if (switchSurgePrice == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all twenty child lookups returned non-null; rootView is cast once more
      // for the private root field.
      return new JobFragment3Binding((FrameLayout) rootView, btnBordyur, btnBusy,
          btnCurrentLocation, btnFree, btnMenu, btnNotifications, btnOrders, btnTariffs,
          btnZoomIn, btnZoomOut, frameLayout, frameLayout2, frameLayout3, linearLayout3,
          llButtons, llFreeBtns, llKazan, notificationLayout, notificationLayout3,
          switchSurgePrice, tvNumber);
    }
    // id still holds the value from the step that failed. For example, when btn_menu is absent it
    // holds R.id.btn_menu, and the message ends with that view's full name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

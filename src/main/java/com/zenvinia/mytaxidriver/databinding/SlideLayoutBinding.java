/*
 * Binds the slide_layout layout: a LinearLayout root and nineteen child views of mixed types.
 * These are a FrameLayout, a ProgressBar, an ImageButton, seven LinearLayouts and nine TextViews.
 * Either inflate overload inflates the layout and then calls bind. bind finds each child by id in
 * a fixed order, and only when all nineteen are present does it call the private constructor. An
 * instance is therefore all-or-nothing: either every field refers to a view, or construction fails
 * with an exception naming the first view that is missing.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class SlideLayoutBinding implements ViewBinding {
  /**
   * Same view bind received; exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a FrameLayout, so the view with the accept id must be a FrameLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout accept;

  @NonNull
  public final ProgressBar btnAcceptProgress;

  @NonNull
  public final TextView fromStreet;

  @NonNull
  public final LinearLayout groupAc;

  @NonNull
  public final LinearLayout groupEnergy;

  @NonNull
  public final LinearLayout groupIcDoor;

  @NonNull
  public final LinearLayout groupSurge;

  @NonNull
  public final ImageButton ivArrowHideShowMap;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llPeek;

  @NonNull
  public final LinearLayout llTariff;

  @NonNull
  public final TextView orderTariff;

  @NonNull
  public final TextView tiedComment;

  @NonNull
  public final TextView tvAc;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvIncreaseEnergy;

  @NonNull
  public final TextView tvSurge;

  /**
   * Private, so bind is the only caller and the references come from one root, already checked to
   * be non-null.
   */
  private SlideLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout accept,
      @NonNull ProgressBar btnAcceptProgress, @NonNull TextView fromStreet,
      @NonNull LinearLayout groupAc, @NonNull LinearLayout groupEnergy,
      @NonNull LinearLayout groupIcDoor, @NonNull LinearLayout groupSurge,
      @NonNull ImageButton ivArrowHideShowMap, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llPeek, @NonNull LinearLayout llTariff,
      @NonNull TextView orderTariff, @NonNull TextView tiedComment, @NonNull TextView tvAc,
      @NonNull TextView tvDistance, @NonNull TextView tvDoor, @NonNull TextView tvIncreaseEnergy,
      @NonNull TextView tvSurge) {
    this.rootView = rootView;
    this.accept = accept;
    this.btnAcceptProgress = btnAcceptProgress;
    this.fromStreet = fromStreet;
    this.groupAc = groupAc;
    this.groupEnergy = groupEnergy;
    this.groupIcDoor = groupIcDoor;
    this.groupSurge = groupSurge;
    this.ivArrowHideShowMap = ivArrowHideShowMap;
    this.llAddress = llAddress;
    this.llComment = llComment;
    this.llPeek = llPeek;
    this.llTariff = llTariff;
    this.orderTariff = orderTariff;
    this.tiedComment = tiedComment;
    this.tvAc = tvAc;
    this.tvDistance = tvDistance;
    this.tvDoor = tvDoor;
    this.tvIncreaseEnergy = tvIncreaseEnergy;
    this.tvSurge = tvSurge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the next step adds the view, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.slide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on the first null result the block is left with id
    // naming that view. For example, if ll_comment is missing, the nine lookups from accept to
    // ll_address succeed, id becomes R.id.ll_comment, the break skips the eight remaining lookups,
    // and the exception message names ll_comment.
    missingId: {
      id = R.id.accept;
      // findChildViewById is generic, and the result is cast to the declared type on assignment. A
      // view that has the right id but is not a FrameLayout therefore throws ClassCastException
      // here instead of leaving the block.
      FrameLayout accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.btn_accept_progress;
      ProgressBar btnAcceptProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptProgress == null) {
        break missingId;
      }

      id = R.id.fromStreet;
      TextView fromStreet = ViewBindings.findChildViewById(rootView, id);
      if (fromStreet == null) {
        break missingId;
      }

      id = R.id.group_ac;
      LinearLayout groupAc = ViewBindings.findChildViewById(rootView, id);
      if (groupAc == null) {
        break missingId;
      }

      id = R.id.group_energy;
      LinearLayout groupEnergy = ViewBindings.findChildViewById(rootView, id);
      if (groupEnergy == null) {
        break missingId;
      }

      id = R.id.group_ic_door;
      LinearLayout groupIcDoor = ViewBindings.findChildViewById(rootView, id);
      if (groupIcDoor == null) {
        break missingId;
      }

      id = R.id.group_surge;
      LinearLayout groupSurge = ViewBindings.findChildViewById(rootView, id);
      if (groupSurge == null) {
        break missingId;
      }

      id = R.id.ivArrowHideShowMap;
      // Must be an ImageButton; a plain ImageView with this id would fail the assignment cast.
      ImageButton ivArrowHideShowMap = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowHideShowMap == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_peek;
      LinearLayout llPeek = ViewBindings.findChildViewById(rootView, id);
      if (llPeek == null) {
        break missingId;
      }

      id = R.id.ll_tariff;
      LinearLayout llTariff = ViewBindings.findChildViewById(rootView, id);
      if (llTariff == null) {
        break missingId;
      }

      id = R.id.order_tariff;
      TextView orderTariff = ViewBindings.findChildViewById(rootView, id);
      if (orderTariff == null) {
        break missingId;
      }

      id = R.id.tied_comment;
      TextView tiedComment = ViewBindings.findChildViewById(rootView, id);
      if (tiedComment == null) {
        break missingId;
      }

      id = R.id.tv_ac;
      TextView tvAc = ViewBindings.findChildViewById(rootView, id);
      if (tvAc == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_door;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      id = R.id.tv_increase_energy;
      TextView tvIncreaseEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvIncreaseEnergy == null) {
        break missingId;
      }

      id = R.id.tv_surge;
      TextView tvSurge = ViewBindings.findChildViewById(rootView, id);
      if (tvSurge == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new SlideLayoutBinding((LinearLayout) rootView, accept, btnAcceptProgress, fromStreet,
          groupAc, groupEnergy, groupIcDoor, groupSurge, ivArrowHideShowMap, llAddress, llComment,
          llPeek, llTariff, orderTariff, tiedComment, tvAc, tvDistance, tvDoor, tvIncreaseEnergy,
          tvSurge);
    }
    // Only the first missing view is reported; getResourceName supplies its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to row_order_exchange_service, a LinearLayout row with a CardView, start and
 * end address texts, a separator line, comment and condition icons, and texts for comment,
 * distance, surge, tariff and time. inflate and bind share one path. bind looks up eleven ids in
 * order and either returns an object with every field set or throws for the first one missing.
 * Several fields share names with fields in other row bindings here but are bound to differently
 * spelled ids.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class RowOrderExchangeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to the camel-case id cardView. The views nested inside it are still found, because each
   * lookup searches the whole tree below the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivCondition;

  /**
   * A plain View, so only methods that View itself declares are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvAddressEnd;

  @NonNull
  public final TextView tvAddressStart;

  /**
   * Bound to R.id.tvComment, while the related icon ivComment uses the snake_case id iv_comment.
   * Each spelling must match the layout exactly.
   */
  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSurge;

  /**
   * Bound to tv_tariff, whereas the daily report row binds a field of the same name to the
   * camel-case id tvTariff. The two are distinct resources despite the equal field names.
   */
  @NonNull
  public final TextView tvTariff;

  /**
   * Bound to tv_time, not to the camel-case id tvTime used by the report, daily and monthly
   * bindings. Renaming either id affects only the layouts that use it.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Receives the views in bind's lookup order. Several parameters share the TextView type, so a
   * reordering would compile yet bind the wrong views.
   */
  private RowOrderExchangeServiceBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView ivComment, @NonNull ImageView ivCondition, @NonNull View line,
      @NonNull TextView tvAddressEnd, @NonNull TextView tvAddressStart, @NonNull TextView tvComment,
      @NonNull TextView tvDistance, @NonNull TextView tvSurge, @NonNull TextView tvTariff,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivComment = ivComment;
    this.ivCondition = ivCondition;
    this.line = line;
    this.tvAddressEnd = tvAddressEnd;
    this.tvAddressStart = tvAddressStart;
    this.tvComment = tvComment;
    this.tvDistance = tvDistance;
    this.tvSurge = tvSurge;
    this.tvTariff = tvTariff;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowOrderExchangeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand, so bind sees this row's root. A parent
   * given with attachToParent false only supplies layout params.
   */
  @NonNull
  public static RowOrderExchangeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_order_exchange_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from cardView to tvTime in field order. The first null ends the labeled block, and
   * the LinearLayout cast runs only after all eleven views are found.
   */
  @NonNull
  public static RowOrderExchangeServiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_condition;
      ImageView ivCondition = ViewBindings.findChildViewById(rootView, id);
      if (ivCondition == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_address_end;
      TextView tvAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressEnd == null) {
        break missingId;
      }

      id = R.id.tv_address_start;
      TextView tvAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressStart == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_surge;
      TextView tvSurge = ViewBindings.findChildViewById(rootView, id);
      if (tvSurge == null) {
        break missingId;
      }

      id = R.id.tv_tariff;
      TextView tvTariff = ViewBindings.findChildViewById(rootView, id);
      if (tvTariff == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RowOrderExchangeServiceBinding((LinearLayout) rootView, cardView, ivComment,
          ivCondition, line, tvAddressEnd, tvAddressStart, tvComment, tvDistance, tvSurge,
          tvTariff, tvTime);
    }
    // Reached only after a failed lookup. getResourceName gives the full name of the missing id
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

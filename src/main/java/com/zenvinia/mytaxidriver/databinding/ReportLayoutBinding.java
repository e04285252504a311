/*
 * Gives typed access to the views of the report_layout resource so callers can reach them without
 * looking each one up by id. Both inflate methods end in bind, and so does a caller that already
 * has an inflated root. bind finds every child by id and passes them all to the private
 * constructor. An object is built only when every listed child is present, so each public field is
 * non-null afterwards. Otherwise bind throws and names the first id it could not find. All fields
 * are final and set once, so the object fixes the views of one inflated tree.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The root field is
 * private and is exposed only through that method.
 */
public final class ReportLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ConstraintLayout because bind casts the view it receives
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRefresh;

  /**
   * Bound to the id nest_scrollview. The other views may sit inside it, because each lookup
   * searches the tree below the root and not only the root's direct children.
   */
  @NonNull
  public final NestedScrollView nestScrollview;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMissed;

  @NonNull
  public final TextView tvMonthlyReport;

  @NonNull
  public final TextView tvPaymentCard;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvRefreshTime;

  /**
   * Bound to the camel-case id tvTime, unlike the snake_case ids of the other fields here, so the
   * layout must keep exactly that spelling.
   */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTipList;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTransaction;

  @NonNull
  public final TextView tvTransferMoney;

  @NonNull
  public final TextView tvTrip;

  @NonNull
  public final TextView tvWeeklyReport;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The constructor only stores the references.
   */
  private ReportLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRefresh,
      @NonNull NestedScrollView nestScrollview, @NonNull TextView tvBalance,
      @NonNull TextView tvCancel, @NonNull TextView tvMissed, @NonNull TextView tvMonthlyReport,
      @NonNull TextView tvPaymentCard, @NonNull TextView tvPercent,
      @NonNull TextView tvRefreshTime, @NonNull TextView tvTime, @NonNull TextView tvTipList,
      @NonNull TextView tvTotal, @NonNull TextView tvTransaction,
      @NonNull TextView tvTransferMoney, @NonNull TextView tvTrip,
      @NonNull TextView tvWeeklyReport) {
    this.rootView = rootView;
    this.ivRefresh = ivRefresh;
    this.nestScrollview = nestScrollview;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvMissed = tvMissed;
    this.tvMonthlyReport = tvMonthlyReport;
    this.tvPaymentCard = tvPaymentCard;
    this.tvPercent = tvPercent;
    this.tvRefreshTime = tvRefreshTime;
    this.tvTime = tvTime;
    this.tvTipList = tvTipList;
    this.tvTotal = tvTotal;
    this.tvTransaction = tvTransaction;
    this.tvTransferMoney = tvTransferMoney;
    this.tvTrip = tvTrip;
    this.tvWeeklyReport = tvWeeklyReport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so bind receives the
   * layout's own root rather than the parent. Passing a parent still lets the inflater build
   * layout params that suit it. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order inside the labeled block missingId. The first
   * lookup that returns null breaks out of the block while id still holds that child's resource
   * id. For example, if tv_balance is absent, ivRefresh and nestScrollview are found first, id is
   * R.id.tv_balance at the break, and the error names that entry. The root is cast to
   * ConstraintLayout only after every lookup succeeds.
   */
  @NonNull
  public static ReportLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the block so that it still holds the last id tried after a break.
    int id;
    missingId: {
      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.nest_scrollview;
      NestedScrollView nestScrollview = ViewBindings.findChildViewById(rootView, id);
      if (nestScrollview == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_missed;
      TextView tvMissed = ViewBindings.findChildViewById(rootView, id);
      if (tvMissed == null) {
        break missingId;
      }

      id = R.id.tv_monthly_report;
      TextView tvMonthlyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyReport == null) {
        break missingId;
      }

      id = R.id.tv_payment_card;
      TextView tvPaymentCard = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentCard == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_refresh_time;
      TextView tvRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRefreshTime == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_list;
      TextView tvTipList = ViewBindings.findChildViewById(rootView, id);
      if (tvTipList == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_transaction;
      TextView tvTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTransaction == null) {
        break missingId;
      }

      id = R.id.tv_transfer_money;
      TextView tvTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferMoney == null) {
        break missingId;
      }

      id = R.id.tv_trip;
      TextView tvTrip = ViewBindings.findChildViewById(rootView, id);
      if (tvTrip == null) {
        break missingId;
      }

      id = R.id.tv_weekly_report;
      TextView tvWeeklyReport = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyReport == null) {
        break missingId;
      }

      return new ReportLayoutBinding((ConstraintLayout) rootView, ivRefresh, nestScrollview,
          tvBalance, tvCancel, tvMissed, tvMonthlyReport, tvPaymentCard, tvPercent, tvRefreshTime,
          tvTime, tvTipList, tvTotal, tvTransaction, tvTransferMoney, tvTrip, tvWeeklyReport);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, of
    // the form package:id/entry, so the message names the absent view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

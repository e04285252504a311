/*
 * Binds job_activity2, a FrameLayout root with many required children for an order card: accept
 * area, arrival time, flash overlay, pickup street, AC and surge groups, tariff row, comment,
 * distance and value text. bind resolves the children in one fixed sequence and stops at the first
 * one missing. It returns a binding only when all of them are found, otherwise it throws with that
 * id's resource name. llJobActivity is not looked up; it is the root itself under a second name.
 * Both inflate overloads feed bind, so every path gets the same validation.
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

public final class JobActivity2Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout accept;

    @NonNull
    public final TextView arrivingTime;

    /**
     * Held as a plain View, so any view type under the flash id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View flash;

    @NonNull
    public final TextView fromStreet;

    @NonNull
    public final LinearLayout groupAc;

    @NonNull
    public final LinearLayout groupSurge;

    /**
     * Not a child: bind fills this with the root itself, so it and getRoot() return the same
     * FrameLayout.
     */
    @NonNull
    public final FrameLayout llJobActivity;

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
    public final TextView tvSurge;

    @NonNull
    public final TextView tvValue;

    private JobActivity2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout accept,
                                @NonNull TextView arrivingTime, @NonNull View flash,
                                @NonNull TextView fromStreet, @NonNull LinearLayout groupAc,
                                @NonNull LinearLayout groupSurge, @NonNull FrameLayout llJobActivity,
                                @NonNull LinearLayout llTariff, @NonNull TextView orderTariff,
                                @NonNull TextView tiedComment, @NonNull TextView tvAc,
                                @NonNull TextView tvDistance, @NonNull TextView tvSurge,
                                @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.accept = accept;
        this.arrivingTime = arrivingTime;
        this.flash = flash;
        this.fromStreet = fromStreet;
        this.groupAc = groupAc;
        this.groupSurge = groupSurge;
        this.llJobActivity = llJobActivity;
        this.llTariff = llTariff;
        this.orderTariff = orderTariff;
        this.tiedComment = tiedComment;
        this.tvAc = tvAc;
        this.tvDistance = tvDistance;
        this.tvSurge = tvSurge;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobActivity2Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false first, then a manual addView when requested; attachToParent true with a
        // null parent throws there.
        View root = inflater.inflate(R.layout.job_activity2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobActivity2Binding bind(@NonNull View rootView) {
        int id;
        // Every lookup assigns id before searching, and the first null result breaks out with id
        // naming that view. For example, if group_ac and tv_value are both absent, the block exits
        // at group_ac and tv_value is never searched, so only group_ac appears in the message.
        // Reordering these steps changes which missing view gets reported.
        missingId: {
            id = R.id.accept;
            LinearLayout accept = ViewBindings.findChildViewById(rootView, id);
            if (accept == null) {
                break missingId;
            }

            id = R.id.arrivingTime;
            TextView arrivingTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivingTime == null) {
                break missingId;
            }

            id = R.id.flash;
            View flash = ViewBindings.findChildViewById(rootView, id);
            if (flash == null) {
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

            id = R.id.group_surge;
            LinearLayout groupSurge = ViewBindings.findChildViewById(rootView, id);
            if (groupSurge == null) {
                break missingId;
            }

            // This step does no lookup and does not update id, so it can never trigger the failure
            // path; the cast throws ClassCastException if the root is not a FrameLayout.
            FrameLayout llJobActivity = (FrameLayout) rootView;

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

            id = R.id.tv_surge;
            TextView tvSurge = ViewBindings.findChildViewById(rootView, id);
            if (tvSurge == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            // The root cast repeats the one above, so rootView and llJobActivity are the same
            // object.
            return new JobActivity2Binding((FrameLayout) rootView, accept, arrivingTime, flash,
                    fromStreet, groupAc, groupSurge, llJobActivity, llTariff, orderTariff,
                    tiedComment, tvAc, tvDistance, tvSurge, tvValue);
        }
        // Reached only after a break, so id always names a child that is missing and never the
        // root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the header_order_report_fragment layout so callers reach its sum, time, trip-count and
 * top-line views through typed final fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which resolves each required child once. It then either returns a fully populated
 * instance or throws, naming the first id it could not find. Fields are set only by the private
 * constructor, so an instance never holds a null view.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class HeaderOrderReportFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSum;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTripCount;

    @NonNull
    public final View viewTopline;

    private HeaderOrderReportFragmentBinding(@NonNull LinearLayout rootView,
                                             @NonNull TextView tvSum, @NonNull TextView tvTime,
                                             @NonNull TextView tvTripCount,
                                             @NonNull View viewTopline) {
        this.rootView = rootView;
        this.tvSum = tvSum;
        this.tvTime = tvTime;
        this.tvTripCount = tvTripCount;
        this.viewTopline = viewTopline;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderOrderReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is inflated without parent layout params and
        // stays detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderOrderReportFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching happens explicitly below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.header_order_report_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderOrderReportFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each step assigns id before searching, so when a lookup returns null and breaks out, id
        // still holds that view's id; views are checked in a fixed order and only the first
        // missing one is reported.
        missingId: {
            id = R.id.tv_sum;
            TextView tvSum = ViewBindings.findChildViewById(rootView, id);
            if (tvSum == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_trip_count;
            TextView tvTripCount = ViewBindings.findChildViewById(rootView, id);
            if (tvTripCount == null) {
                break missingId;
            }

            id = R.id.view_topline;
            View viewTopline = ViewBindings.findChildViewById(rootView, id);
            if (viewTopline == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a LinearLayout; any other root type
            // fails here with ClassCastException rather than the missing-view error.
            return new HeaderOrderReportFragmentBinding((LinearLayout) rootView, tvSum, tvTime,
                    tvTripCount, viewTopline);
        }
        // Reached only by a break, with id naming the view that was not found; getResourceName
        // turns the number into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

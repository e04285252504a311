/*
 * Binds job_activity4, a CoordinatorLayout root holding two ComposeView hosts, one for a continue
 * button and one for the map, plus an included bottom sheet bound through
 * OrderAcceptNewLayoutBinding. bind finds the two ComposeViews and the bottom-sheet view by id, in
 * that order. It then hands the sheet's root to the nested binding's own bind, so the sheet's
 * children are checked there too. slidingLayout, like llJobActivity-style aliases elsewhere, is
 * the root itself.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class JobActivity4Binding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final ComposeView btnContinueComposeView;

    @NonNull
    public final ComposeView map;

    /**
     * A nested binding rather than a view: callers reach the sheet's children through its fields.
     */
    @NonNull
    public final OrderAcceptNewLayoutBinding orderBottomSheet;

    /**
     * Same object as rootView, exposed under a second name.
     */
    @NonNull
    public final CoordinatorLayout slidingLayout;

    private JobActivity4Binding(@NonNull CoordinatorLayout rootView,
                                @NonNull ComposeView btnContinueComposeView,
                                @NonNull ComposeView map,
                                @NonNull OrderAcceptNewLayoutBinding orderBottomSheet,
                                @NonNull CoordinatorLayout slidingLayout) {
        this.rootView = rootView;
        this.btnContinueComposeView = btnContinueComposeView;
        this.map = map;
        this.orderBottomSheet = orderBottomSheet;
        this.slidingLayout = slidingLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static JobActivity4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static JobActivity4Binding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches only via the explicit addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.job_activity4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static JobActivity4Binding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup so the error below names the first of the three that
        // is missing; later ids are not searched.
        missingId: {
            id = R.id.btn_continue_compose_view;
            ComposeView btnContinueComposeView = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueComposeView == null) {
                break missingId;
            }

            id = R.id.map;
            ComposeView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.order_bottom_sheet;
            View orderBottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (orderBottomSheet == null) {
                break missingId;
            }
            // Nested bind performs its own required-view checks, and a failure inside it throws
            // from there with its own message, bypassing this method's error path.
            OrderAcceptNewLayoutBinding binding = OrderAcceptNewLayoutBinding.bind(orderBottomSheet);

            // No id lookup here; a root that is not a CoordinatorLayout fails this cast with
            // ClassCastException.
            CoordinatorLayout slidingLayout = (CoordinatorLayout) rootView;

            return new JobActivity4Binding((CoordinatorLayout) rootView,
                    btnContinueComposeView, map, binding, slidingLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

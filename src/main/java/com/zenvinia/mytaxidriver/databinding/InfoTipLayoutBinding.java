/*
 * Binds the info_tip_layout, exposing its confirm button, wallet image and notification title and
 * message as typed fields. Callers either inflate a fresh copy or hand an existing root to bind.
 * bind checks the four children in declaration order and builds the instance only when all of them
 * are present. If one is missing, the first absent id is reported in a NullPointerException, and
 * no partial binding is ever returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;
import com.zenvinia.mytaxidriver.old.photon.view.AutoStateButton;

public final class InfoTipLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the app's AutoStateButton, so the view under btnConfirm must be that class or a
     * subclass; the assignment in bind throws ClassCastException otherwise.
     */
    @NonNull
    public final AutoStateButton btnConfirm;

    @NonNull
    public final ImageView icWallet;

    @NonNull
    public final TextView tvNotificationMessage;

    @NonNull
    public final TextView tvNotificationTitle;

    private InfoTipLayoutBinding(@NonNull LinearLayout rootView,
                                 @NonNull AutoStateButton btnConfirm, @NonNull ImageView icWallet,
                                 @NonNull TextView tvNotificationMessage,
                                 @NonNull TextView tvNotificationTitle) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.icWallet = icWallet;
        this.tvNotificationMessage = tvNotificationMessage;
        this.tvNotificationTitle = tvNotificationTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InfoTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for a standalone view: no parent, no layout params from a container,
        // nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards gives the same result as
        // letting the inflater attach it. An attachToParent of true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.info_tip_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoTipLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, after a break, it names exactly the child
        // that came back null. For example, if only tvNotificationMessage is missing, the block
        // exits with id set to R.id.tvNotificationMessage and tvNotificationTitle is never
        // searched.
        missingId: {
            id = R.id.btnConfirm;
            AutoStateButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.icWallet;
            ImageView icWallet = ViewBindings.findChildViewById(rootView, id);
            if (icWallet == null) {
                break missingId;
            }

            id = R.id.tvNotificationMessage;
            TextView tvNotificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationMessage == null) {
                break missingId;
            }

            id = R.id.tvNotificationTitle;
            TextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; getRoot returns that same object.
            return new InfoTipLayoutBinding((LinearLayout) rootView, btnConfirm, icWallet,
                    tvNotificationMessage, tvNotificationTitle);
        }
        // Only the failure path reaches here, so id is always the id of a missing child, never
        // left unassigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

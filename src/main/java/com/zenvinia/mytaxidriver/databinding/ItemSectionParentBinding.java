/*
 * Binds item_section_parent, a LinearLayout root with a single required title text view. The
 * inflate overloads create the tree and delegate to bind, which resolves title by id. bind returns
 * a binding only when title is found; otherwise it throws a NullPointerException naming the
 * missing resource.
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

public final class ItemSectionParentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    private ItemSectionParentBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionParentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and leaves the result unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionParentBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // Attachment is never left to the inflater; it happens through addView below only when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_section_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionParentBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup exits the block with id still set to R.id.title, so the message reports
        // that exact view.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout; otherwise this cast fails before any binding
            // exists.
            return new ItemSectionParentBinding((LinearLayout) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds item_section, whose root element is itself an ExpandableLayout. No child lookups happen:
 * bind checks the root for null, casts it, and stores the same object as both the root and the
 * expandableLayout field. Both inflate overloads route through bind, so a root that is not an
 * ExpandableLayout fails with ClassCastException.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.skydoves.expandablelayout.ExpandableLayout;
import com.zenvinia.mytaxidriver.R;

public final class ItemSectionBinding implements ViewBinding {
    @NonNull
    private final ExpandableLayout rootView;

    /**
     * Same instance as rootView; a separate name for the root view, not a distinct child.
     */
    @NonNull
    public final ExpandableLayout expandableLayout;

    private ItemSectionBinding(@NonNull ExpandableLayout rootView,
                               @NonNull ExpandableLayout expandableLayout) {
        this.rootView = rootView;
        this.expandableLayout = expandableLayout;
    }

    @Override
    @NonNull
    public ExpandableLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false here, then addView below if requested; with attachToParent true the parent
        // must be non-null.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionBinding bind(@NonNull View rootView) {
        // Without any child lookup, this explicit check is the only null guard, and it reports the
        // parameter name rather than a resource id.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ExpandableLayout expandableLayout = (ExpandableLayout) rootView;

        // Both arguments are the same cast object, so getRoot() and expandableLayout always refer
        // to one view.
        return new ItemSectionBinding((ExpandableLayout) rootView, expandableLayout);
    }
}

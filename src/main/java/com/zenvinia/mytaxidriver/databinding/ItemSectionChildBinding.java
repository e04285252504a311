/*
 * Binds item_section_child, which holds one required RecyclerView, recyclerViewChild, inside a
 * LinearLayout root. Callers inflate through either overload or bind an existing root. bind finds
 * the list once and hands it to the private constructor. If it is absent, bind throws with the
 * missing id's resource name instead of returning a binding.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class ItemSectionChildBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Located by id below the root, not the root itself; the view under that id must be a
     * RecyclerView or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final RecyclerView recyclerViewChild;

    private ItemSectionChildBinding(@NonNull LinearLayout rootView,
                                    @NonNull RecyclerView recyclerViewChild) {
        this.rootView = rootView;
        this.recyclerViewChild = recyclerViewChild;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionChildBinding inflate(@NonNull LayoutInflater inflater) {
        // Standalone inflation: no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionChildBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflates detached and attaches manually when asked; passing attachToParent true with a
        // null parent throws at addView.
        View root = inflater.inflate(R.layout.item_section_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionChildBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the search so that a null result leaves it pointing at
        // recyclerViewChild for the error message below.
        missingId: {
            id = R.id.recyclerViewChild;
            RecyclerView recyclerViewChild = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewChild == null) {
                break missingId;
            }

            // Assumes the root element is a LinearLayout; a different root type throws here.
            return new ItemSectionChildBinding((LinearLayout) rootView, recyclerViewChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

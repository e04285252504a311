/*
 * Binds the table_dialog layout to its LinearLayout root and three children: a LinearLayout, a
 * ScrollView and a TableLayout. inflate builds the view tree and hands it to bind. bind finds
 * fillable_area, scrollable_table and table_dialog_layout by ID and throws a NullPointerException
 * naming the first one it cannot find.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvinia.mytaxidriver.R;

public final class TableDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fillableArea;

  @NonNull
  public final ScrollView scrollableTable;

  @NonNull
  public final TableLayout tableDialogLayout;

  /**
   * Private, so an instance is only built by bind, after each child has been found.
   */
  private TableDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fillableArea,
      @NonNull ScrollView scrollableTable, @NonNull TableLayout tableDialogLayout) {
    this.rootView = rootView;
    this.fillableArea = fillableArea;
    this.scrollableTable = scrollableTable;
    this.tableDialogLayout = tableDialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TableDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below throws. Otherwise the parent only
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.table_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its ID is reported below.
    int id;
    missingId: {
      id = R.id.fillable_area;
      LinearLayout fillableArea = ViewBindings.findChildViewById(rootView, id);
      if (fillableArea == null) {
        break missingId;
      }

      id = R.id.scrollable_table;
      ScrollView scrollableTable = ViewBindings.findChildViewById(rootView, id);
      if (scrollableTable == null) {
        break missingId;
      }

      id = R.id.table_dialog_layout;
      // findChildViewById searches the root's descendants, so the table may sit inside
      // scrollable_table and still be found from the root.
      TableLayout tableDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableDialogLayout == null) {
        break missingId;
      }

      return new TableDialogBinding((LinearLayout) rootView, fillableArea, scrollableTable,
          tableDialogLayout);
    }
    // For a layout lacking scrollable_table, id still equals R.id.scrollable_table here, and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the data-binding type for layout_alert_info, exposing its close button, icon, message
 * text and progress indicator as fields. Inflation and binding go through ViewDataBinding, which
 * builds the instance for this layout id. Each plain overload supplies DataBindingUtil's default
 * component and delegates to a deprecated overload that takes an explicit component.
 */
package com.zenvinia.mytaxidriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.zenvinia.mytaxidriver.R;

public abstract class LayoutAlertInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final CircularProgressIndicator progressBar;

  /**
   * Called with the views already resolved; the first three arguments go unchanged to
   * ViewDataBinding, and the four views are only stored.
   */
  protected LayoutAlertInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton closeBtn, ImageView imageViewIcon, TextView messageView,
      CircularProgressIndicator progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.imageViewIcon = imageViewIcon;
    this.messageView = messageView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes here, attachToRoot is passed straight through, so the
    // library does the attaching.
    return ViewDataBinding.<LayoutAlertInfoBinding>inflateInternal(inflater, R.layout.layout_alert_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the inflated tree is returned detached and its root's layout_
    // attributes have no container to apply to.
    return ViewDataBinding.<LayoutAlertInfoBinding>inflateInternal(inflater, R.layout.layout_alert_info, null, false, component);
  }

  @NonNull
  public static LayoutAlertInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for view, and the general ViewDataBinding
    // result is cast to this type.
    return (LayoutAlertInfoBinding)bind(component, view, R.layout.layout_alert_info);
  }
}

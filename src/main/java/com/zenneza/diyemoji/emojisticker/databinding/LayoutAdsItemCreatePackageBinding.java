/*
 * Wraps the layout_ads_item_create_package tree so callers reach its FrameLayout without searching
 * the hierarchy. The inflate overloads create a new tree, and bind wraps an already inflated view.
 * Each short overload forwards to its deprecated twin with DataBindingUtil's default component.
 * LayoutAdsItemCreatePackageBindingImpl maps the views and passes the FrameLayout to the protected
 * constructor.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

/**
 * Typed access to layout_ads_item_create_package, the ad row of the created-package list. The
 * only view exposed is the FrameLayout frNativeItem.
 */
public abstract class LayoutAdsItemCreatePackageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNativeItem;

  protected LayoutAdsItemCreatePackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frNativeItem) {
    // The base constructor must run before the field is set, because Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.frNativeItem = frNativeItem;
  }

  @NonNull
  public static LayoutAdsItemCreatePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdsItemCreatePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated, so the returned type matches the views it
    // exposes.
    return ViewDataBinding.<LayoutAdsItemCreatePackageBinding>inflateInternal(inflater, R.layout.layout_ads_item_create_package, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAdsItemCreatePackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAdsItemCreatePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view has no container layout parameters yet.
    return ViewDataBinding.<LayoutAdsItemCreatePackageBinding>inflateInternal(inflater, R.layout.layout_ads_item_create_package, null, false, component);
  }

  public static LayoutAdsItemCreatePackageBinding bind(@NonNull View view) {
    // Uses the default component, so any adapters set through DataBindingUtil apply here as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAdsItemCreatePackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view's tag to name this layout.
    return (LayoutAdsItemCreatePackageBinding)bind(component, view, R.layout.layout_ads_item_create_package);
  }
}

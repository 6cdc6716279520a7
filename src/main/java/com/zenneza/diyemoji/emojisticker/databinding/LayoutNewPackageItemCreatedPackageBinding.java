/*
 * Wraps layout_new_package_item_created_package without exposing any child view; callers reach
 * only the root through the base class. The inflate overloads build the tree from the layout, and
 * bind wraps one already inflated from it. The forms without a component delegate with
 * DataBindingUtil's default component. LayoutNewPackageItemCreatedPackageBindingImpl calls the
 * protected constructor with nothing beyond the base arguments.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class LayoutNewPackageItemCreatedPackageBinding extends ViewDataBinding {
  protected LayoutNewPackageItemCreatedPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // No fields follow, so the base constructor is the whole setup.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutNewPackageItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means root lends only its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewPackageItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This layout id decides which XML the tree comes from.
    return ViewDataBinding.<LayoutNewPackageItemCreatedPackageBinding>inflateInternal(inflater, R.layout.layout_new_package_item_created_package, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNewPackageItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewPackageItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root without container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<LayoutNewPackageItemCreatedPackageBinding>inflateInternal(inflater, R.layout.layout_new_package_item_created_package, null, false, component);
  }

  public static LayoutNewPackageItemCreatedPackageBinding bind(@NonNull View view) {
    // Uses the default component, null unless the app set one through DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewPackageItemCreatedPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding tag names this layout.
    return (LayoutNewPackageItemCreatedPackageBinding)bind(component, view, R.layout.layout_new_package_item_created_package);
  }
}

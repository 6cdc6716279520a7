/*
 * Gives typed access to a package cell's icon image, selection image and name text, and provides
 * static factories that build the binding from R.layout.item_normal_package. The fields are final
 * and non-null and are assigned once in the constructor from arguments a subclass passes. The
 * inflate overloads differ only in parent handling and component, and all of them reach
 * inflateInternal. bind attaches to a view already inflated from the same layout.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

/**
 * Binding for R.layout.item_normal_package: a package cell with its preview, name and selection mark.
 */
public abstract class ItemNormalPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvName;

  /**
   * ivIcon and ivSelect are both ImageView, so passing them swapped compiles yet puts the
   * selection mark in the icon field; keep this order.
   */
  protected ItemNormalPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView ivSelect, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemNormalPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNormalPackageBinding>inflateInternal(inflater, R.layout.item_normal_package, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNormalPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for the two-argument form with the default component; it inflates without a
    // parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNormalPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNormalPackageBinding>inflateInternal(inflater, R.layout.item_normal_package, null, false, component);
  }

  public static ItemNormalPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNormalPackageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_normal_package.
    return (ItemNormalPackageBinding)bind(component, view, R.layout.item_normal_package);
  }
}

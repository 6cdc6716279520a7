/*
 * Typed access to the activity_add_to_package layout: five views held as final fields, plus static
 * ways to inflate the layout or bind an existing view of it. Every helper ends in inflateInternal
 * or bind with that layout id. Helpers without a component argument pass DataBindingUtil's default
 * component. A concrete subclass finds the views and hands them to the protected constructor.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityAddToPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPackage;

  @NonNull
  public final TextView tvSave;

  /**
   * _localFieldCount goes to ViewDataBinding. The view fields are set once, so a binding always
   * refers to the tree it was built from.
   */
  protected ActivityAddToPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSticker, ProgressBar progressBar, RecyclerView rvPackage,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivSticker = ivSticker;
    this.progressBar = progressBar;
    this.rvPackage = rvPackage;
    this.tvSave = tvSave;
  }

  /**
   * When root is given and attachToRoot is false, root only supplies layout params and the view is
   * not added to it.
   */
  @NonNull
  public static ActivityAddToPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddToPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityAddToPackageBinding>inflateInternal(inflater, R.layout.activity_add_to_package, root, attachToRoot, _bindingComponent);
  }

  /**
   * Inflates with no parent, so the view is detached and gets no parent layout params.
   */
  @NonNull
  public static ActivityAddToPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddToPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityAddToPackageBinding>inflateInternal(inflater, R.layout.activity_add_to_package, null, false, _bindingComponent);
  }

  /**
   * Binds an already inflated view; the cast assumes that view came from activity_add_to_package.
   */
  public static ActivityAddToPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddToPackageBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityAddToPackageBinding)bind(_bindingComponent, view, R.layout.activity_add_to_package);
  }
}

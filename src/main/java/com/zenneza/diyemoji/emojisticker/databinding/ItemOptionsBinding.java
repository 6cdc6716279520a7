/*
 * Holds the option row's image, container and label views as final fields plus one nullable
 * OptionsModel, and offers inflate and bind factories for R.layout.item_options. setViewModel is
 * left to the subclass, which stores the model in mViewModel. getViewModel returns that field and
 * is null until a model is set. The shorter inflate and bind forms fill in the default
 * DataBindingComponent and delegate to the deprecated overloads.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel;

public abstract class ItemOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvOption;

  /**
   * Protected so the subclass setter can assign it; null until setViewModel runs.
   */
  @Bindable
  protected OptionsModel mViewModel;

  /**
   * Arguments fill the fields by position; a subclass must pass them in the order ivOption,
   * rlItem, tvOption.
   */
  protected ItemOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivOption, RelativeLayout rlItem, TextView tvOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOption = ivOption;
    this.rlItem = rlItem;
    this.tvOption = tvOption;
  }

  /**
   * Passing null clears the model, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable OptionsModel viewModel);

  @Nullable
  public OptionsModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot true the row is added to root at once; code that adds the row itself must
    // pass false.
    return ViewDataBinding.<ItemOptionsBinding>inflateInternal(inflater, R.layout.item_options, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemOptionsBinding>inflateInternal(inflater, R.layout.item_options, null, false, _bindingComponent);
  }

  public static ItemOptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOptionsBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view came from item_options.
    return (ItemOptionsBinding)bind(_bindingComponent, view, R.layout.item_options);
  }
}

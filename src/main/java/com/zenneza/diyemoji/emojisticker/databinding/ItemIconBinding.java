/*
 * Abstract typed handle on the item_icon layout: an icon ImageView, an ads ImageView, a
 * ProgressBar and their RelativeLayout container, plus a bindable IconModel field. Subclasses fill
 * the views through the constructor and must implement setViewModel, which is where a model would
 * reach the views. getViewModel just returns the stored field. The static factories inflate or
 * bind item_icon through ViewDataBinding, and the short overloads add DataBindingUtil's default
 * component.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.data.model.IconModel;

public abstract class ItemIconBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  /**
   * Holds the IconModel given to setViewModel and stays null until one is set.
   */
  @Bindable
  protected IconModel mViewModel;

  /**
   * Subclasses pass the views in the order ads image, icon image, progress bar, container.
   */
  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAds, ImageView ivIcon, ProgressBar pbIcon, RelativeLayout rlIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAds = ivAds;
    this.ivIcon = ivIcon;
    this.pbIcon = pbIcon;
    this.rlIcon = rlIcon;
  }

  /**
   * Abstract so each subclass decides how an IconModel reaches the views.
   */
  public abstract void setViewModel(@Nullable IconModel viewModel);

  @Nullable
  public IconModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemIconBinding>inflateInternal(inflater, R.layout.item_icon, null, false, _bindingComponent);
  }

  /**
   * Builds this binding around an existing item_icon view rather than inflating a new one.
   */
  public static ItemIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIconBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemIconBinding)bind(_bindingComponent, view, R.layout.item_icon);
  }
}

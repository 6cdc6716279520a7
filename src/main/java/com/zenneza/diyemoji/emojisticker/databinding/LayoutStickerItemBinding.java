/*
 * Gives typed access to the two views of the sticker item layout, an image and a progress bar.
 * Instances are made either by inflating that layout or by binding a view already inflated from
 * it. Each inflate or bind overload without a component argument fetches the default binding
 * component and forwards to the overload that takes one. That overload hands the layout id to the
 * data binding library.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class LayoutStickerItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSticker;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Called with views a concrete subclass has already resolved. Both fields are final, so the view
   * references stay fixed for the life of the binding.
   */
  protected LayoutStickerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSticker, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSticker = ivSticker;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutStickerItemBinding>inflateInternal(inflater, R.layout.layout_sticker_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutStickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters until it is added to a
    // container.
    return ViewDataBinding.<LayoutStickerItemBinding>inflateInternal(inflater, R.layout.layout_sticker_item, null, false, component);
  }

  public static LayoutStickerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStickerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from layout_sticker_item, because the lookup keys on that layout id
    // before the result is cast to this type.
    return (LayoutStickerItemBinding)bind(component, view, R.layout.layout_sticker_item);
  }
}

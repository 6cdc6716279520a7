/*
 * Gives typed access to the ImageView ivBack and the RecyclerView of
 * R.layout.activity_view_all_sticker, plus static methods that create or wrap that layout. All
 * inflate paths go through inflateInternal with this layout id, substituting DataBindingUtil's
 * default component when none is passed. bind is for a view tree that was inflated by other means.
 * The layout has no bindable variable, so the class carries views only.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityViewAllStickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvEmojis;

  /**
   * Stores the two views that the subclass pulled out of its bindings array; both fields are final
   * and are set only here.
   */
  protected ActivityViewAllStickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, RecyclerView rvEmojis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rvEmojis = rvEmojis;
  }

  @NonNull
  public static ActivityViewAllStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root during
    // this call.
    return ViewDataBinding.<ActivityViewAllStickerBinding>inflateInternal(inflater, R.layout.activity_view_all_sticker, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityViewAllStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewAllStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityViewAllStickerBinding>inflateInternal(inflater, R.layout.activity_view_all_sticker, null, false, _bindingComponent);
  }

  public static ActivityViewAllStickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityViewAllStickerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivityViewAllStickerBinding)bind(_bindingComponent, view, R.layout.activity_view_all_sticker);
  }
}

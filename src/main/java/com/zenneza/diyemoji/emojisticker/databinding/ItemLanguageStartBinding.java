/*
 * Exposes the four views of a language row (two images, a row container and a name text) as final
 * public fields and offers static factories that inflate R.layout.item_language_start or bind an
 * existing view. Every inflate overload ends in inflateInternal, and the shorter forms supply the
 * default DataBindingComponent. No view-model field or accessor exists on this binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ItemLanguageStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRadio;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvName;

  /**
   * Fields are filled by position, so a subclass that passes its arguments in another order gives
   * the fields the wrong views; ivPhoto and ivRadio share a type, so such a swap compiles.
   */
  protected ItemLanguageStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPhoto, ImageView ivRadio, RelativeLayout rlItem, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.ivRadio = ivRadio;
    this.rlItem = rlItem;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is false, root is used only to compute layout parameters, and the view is
    // not added to it.
    return ViewDataBinding.<ItemLanguageStartBinding>inflateInternal(inflater, R.layout.item_language_start, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the view comes back unattached, and the caller
    // must add it to a container.
    return ViewDataBinding.<ItemLanguageStartBinding>inflateInternal(inflater, R.layout.item_language_start, null, false, _bindingComponent);
  }

  public static ItemLanguageStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageStartBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from item_language_start.
    return (ItemLanguageStartBinding)bind(_bindingComponent, view, R.layout.item_language_start);
  }
}

/*
 * Typed handle on the item_color_draw layout with two final view fields, a background
 * RelativeLayout and a TextView. Each inflate or bind overload ends in ViewDataBinding using the
 * item_color_draw layout id, and the short forms pass DataBindingUtil's default component on.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ItemColorDrawBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvColorDraw;

  /**
   * Both views come in already found and cast by a subclass; the fields are final, so they can't
   * be swapped later.
   */
  protected ItemColorDrawBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlBg, TextView tvColorDraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlBg = rlBg;
    this.tvColorDraw = tvColorDraw;
  }

  /**
   * Passing root with attachToRoot false only borrows its layout parameters; true also adds the
   * new item to root.
   */
  @NonNull
  public static ItemColorDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemColorDrawBinding>inflateInternal(inflater, R.layout.item_color_draw, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemColorDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColorDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemColorDrawBinding>inflateInternal(inflater, R.layout.item_color_draw, null, false, _bindingComponent);
  }

  /**
   * For a view already inflated from item_color_draw; it reuses that view instead of creating a
   * new tree.
   */
  public static ItemColorDrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColorDrawBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ItemColorDrawBinding)bind(_bindingComponent, view, R.layout.item_color_draw);
  }
}

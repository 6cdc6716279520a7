/*
 * Exposes the RelativeLayout and TextView of item_select_text_color as final fields, which the
 * concrete subclass sets once through the protected constructor. The inflate overloads create the
 * layout and its binding in one step, while bind wraps a view inflated some other way. Each
 * overload without a component argument fills in DataBindingUtil's default component and forwards
 * to its deprecated twin.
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

public abstract class ItemSelectTextColorBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvColor;

  /**
   * Fields are assigned in parameter order, so a subclass must pass the RelativeLayout first and
   * the TextView second.
   */
  protected ItemSelectTextColorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRoot, TextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRoot = rlRoot;
    this.tvColor = tvColor;
  }

  @NonNull
  public static ItemSelectTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemSelectTextColorBinding>inflateInternal(inflater, R.layout.item_select_text_color, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemSelectTextColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTextColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ItemSelectTextColorBinding>inflateInternal(inflater, R.layout.item_select_text_color, null, false, _bindingComponent);
  }

  public static ItemSelectTextColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTextColorBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast fails unless view is the root of an inflated item_select_text_color.
    return (ItemSelectTextColorBinding)bind(_bindingComponent, view, R.layout.item_select_text_color);
  }
}

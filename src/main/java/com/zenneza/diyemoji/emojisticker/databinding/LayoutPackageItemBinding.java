/*
 * Holds the six views of layout_package_item as final, non-null fields, which the concrete
 * subclass supplies once through the protected constructor. Callers get an instance from an
 * inflate overload, which creates the views from this layout id, or from bind, which wraps a view
 * inflated elsewhere. The overloads without a component argument pass DataBindingUtil's default
 * component.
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

import com.zenneza.diyemoji.emojisticker.R;

/**
 * Binding for R.layout.layout_package_item, the sticker pack detail header: icon, title, count and the
 * WhatsApp / Telegram buttons.
 */
public abstract class LayoutPackageItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbIcon;

  @NonNull
  public final TextView tvAddTelegram;

  @NonNull
  public final TextView tvAddWhatsapp;

  @NonNull
  public final TextView tvNumberOfSticker;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run in alphabetical order of field name, so a subclass must pass icon, progress
   * bar, the two add buttons, count and title in exactly that sequence. Because four of them are
   * TextViews, a misordered pair would not fail the type check.
   */
  protected LayoutPackageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ProgressBar pbIcon, TextView tvAddTelegram, TextView tvAddWhatsapp,
      TextView tvNumberOfSticker, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.pbIcon = pbIcon;
    this.tvAddTelegram = tvAddTelegram;
    this.tvAddWhatsapp = tvAddWhatsapp;
    this.tvNumberOfSticker = tvNumberOfSticker;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutPackageItemBinding>inflateInternal(inflater, R.layout.layout_package_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<LayoutPackageItemBinding>inflateInternal(inflater, R.layout.layout_package_item, null, false, component);
  }

  public static LayoutPackageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPackageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated layout_package_item.
    return (LayoutPackageItemBinding)bind(component, view, R.layout.layout_package_item);
  }
}

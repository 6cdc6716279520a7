/*
 * Exposes the seven views of layout_normal_item_created_package as final fields, including three
 * ImageViews, a ProgressBar and the custom MovableText title. The inflate overloads create the
 * tree from that layout, and bind wraps a view already inflated from it. The overloads without a
 * component forward to the deprecated forms with DataBindingUtil's default component. A subclass
 * passes the views to the protected constructor, which stores them in argument order.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText;

public abstract class LayoutNormalItemCreatedPackageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDots;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNumberOfSticker;

  @NonNull
  public final ProgressBar pbIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvNumberOfSticker;

  /**
   * Typed as MovableText, so its own methods are available without a cast.
   */
  @NonNull
  public final MovableText tvTitle;

  protected LayoutNormalItemCreatedPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDots, ImageView ivIcon, ImageView ivNumberOfSticker,
      ProgressBar pbIcon, RelativeLayout rlIcon, TextView tvNumberOfSticker, MovableText tvTitle) {
    // The base constructor runs before any of the seven fields is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDots = ivDots;
    this.ivIcon = ivIcon;
    this.ivNumberOfSticker = ivNumberOfSticker;
    this.pbIcon = pbIcon;
    this.rlIcon = rlIcon;
    this.tvNumberOfSticker = tvNumberOfSticker;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutNormalItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding that holds the new tree's
    // views.
    return ViewDataBinding.<LayoutNormalItemCreatedPackageBinding>inflateInternal(inflater, R.layout.layout_normal_item_created_package, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNormalItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNormalItemCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root to a container.
    return ViewDataBinding.<LayoutNormalItemCreatedPackageBinding>inflateInternal(inflater, R.layout.layout_normal_item_created_package, null, false, component);
  }

  public static LayoutNormalItemCreatedPackageBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNormalItemCreatedPackageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses a binding already tagged on the view, or creates one for this layout id. The cast
    // fails for a view from another layout.
    return (LayoutNormalItemCreatedPackageBinding)bind(component, view, R.layout.layout_normal_item_created_package);
  }
}

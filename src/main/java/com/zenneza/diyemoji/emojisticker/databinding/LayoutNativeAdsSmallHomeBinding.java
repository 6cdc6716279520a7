/*
 * Gives typed access to the FrameLayout nativeAdView in layout_native_ads_small_home. The inflate
 * overloads create the tree from that layout, and bind wraps one already inflated from it. The
 * overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component. LayoutNativeAdsSmallHomeBindingImpl supplies the FrameLayout through the protected
 * constructor.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class LayoutNativeAdsSmallHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout nativeAdView;

  protected LayoutNativeAdsSmallHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout nativeAdView) {
    // super must come first, so the base state exists before nativeAdView is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
  }

  @NonNull
  public static LayoutNativeAdsSmallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot follow LayoutInflater: false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNativeAdsSmallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the new tree.
    return ViewDataBinding.<LayoutNativeAdsSmallHomeBinding>inflateInternal(inflater, R.layout.layout_native_ads_small_home, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutNativeAdsSmallHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNativeAdsSmallHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root must be added to a container by the caller.
    return ViewDataBinding.<LayoutNativeAdsSmallHomeBinding>inflateInternal(inflater, R.layout.layout_native_ads_small_home, null, false, component);
  }

  public static LayoutNativeAdsSmallHomeBinding bind(@NonNull View view) {
    // Passes the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNativeAdsSmallHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is correct only when the view was inflated from layout_native_ads_small_home.
    return (LayoutNativeAdsSmallHomeBinding)bind(component, view, R.layout.layout_native_ads_small_home);
  }
}

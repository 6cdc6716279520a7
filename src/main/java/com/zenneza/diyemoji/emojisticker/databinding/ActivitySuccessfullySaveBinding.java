/*
 * Gives typed access to three views of R.layout.activity_successfully_save: a FrameLayout, a
 * RelativeLayout and a TextView. It also provides static entry points to inflate or bind that
 * layout. The inflate overloads differ only in whether a parent, an attach flag and a component
 * are supplied, and all end in inflateInternal with the same layout id. bind wraps an existing
 * view. The field values are set once by the constructor and never change.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivitySuccessfullySaveBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNativeSuccess;

  @NonNull
  public final RelativeLayout rlExploreMore;

  @NonNull
  public final TextView tvExploreMore;

  /**
   * The constructor only stores the views, while the subclass decides which array slot feeds each
   * parameter. The subclass's super call must therefore follow this parameter order.
   */
  protected ActivitySuccessfullySaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNativeSuccess, RelativeLayout rlExploreMore, TextView tvExploreMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNativeSuccess = frNativeSuccess;
    this.rlExploreMore = rlExploreMore;
    this.tvExploreMore = tvExploreMore;
  }

  @NonNull
  public static ActivitySuccessfullySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessfullySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivitySuccessfullySaveBinding>inflateInternal(inflater, R.layout.activity_successfully_save, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivitySuccessfullySaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuccessfullySaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivitySuccessfullySaveBinding>inflateInternal(inflater, R.layout.activity_successfully_save, null, false, _bindingComponent);
  }

  public static ActivitySuccessfullySaveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuccessfullySaveBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (ActivitySuccessfullySaveBinding)bind(_bindingComponent, view, R.layout.activity_successfully_save);
  }
}

/*
 * Abstract typed handle on the fragment_my_creation layout: five final view fields, a bindable
 * view-model field and the usual inflate and bind factories. Subclasses fill the view fields
 * through the protected constructor and must supply setViewModel. getViewModel reads the shared
 * mViewModel field that those subclasses write. The factories without a component argument forward
 * DataBindingUtil's default component to the deprecated ones that call into ViewDataBinding.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.my_creation.MyCreationViewModel;
import com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText;

public abstract class FragmentMyCreationBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final RelativeLayout rlDraftTab;

  @NonNull
  public final RelativeLayout rlPackageTab;

  @NonNull
  public final MovableText tvDraftTab;

  @NonNull
  public final MovableText tvPackageTab;

  /**
   * Protected so the subclass's setViewModel can write it; it stays null until a view model is
   * set, so getViewModel may return null.
   */
  @Bindable
  protected MyCreationViewModel mViewModel;

  /**
   * The argument order must match the subclass's casts: the ad frame, then the draft and package
   * tab containers, then their labels.
   */
  protected FragmentMyCreationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout nativeAdView, RelativeLayout rlDraftTab, RelativeLayout rlPackageTab,
      MovableText tvDraftTab, MovableText tvPackageTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nativeAdView = nativeAdView;
    this.rlDraftTab = rlDraftTab;
    this.rlPackageTab = rlPackageTab;
    this.tvDraftTab = tvDraftTab;
    this.tvPackageTab = tvPackageTab;
  }

  /**
   * Left to the subclass, which decides what a new view model changes on the views.
   */
  public abstract void setViewModel(@Nullable MyCreationViewModel viewModel);

  @Nullable
  public MyCreationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentMyCreationBinding>inflateInternal(inflater, R.layout.fragment_my_creation, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Returns a binding whose root has no parent, for callers that will attach it themselves.
    return ViewDataBinding.<FragmentMyCreationBinding>inflateInternal(inflater, R.layout.fragment_my_creation, null, false, _bindingComponent);
  }

  public static FragmentMyCreationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCreationBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentMyCreationBinding)bind(_bindingComponent, view, R.layout.fragment_my_creation);
  }
}

/*
 * Gives typed access to the single WebView in R.layout.activity_policy and provides the static
 * ways to obtain a binding. The four inflate overloads all end in inflateInternal with that
 * layout, using DataBindingUtil's default component unless one is passed. The two bind overloads
 * wrap a view that has already been inflated. The concrete work, such as dirty tracking, is left
 * to the subclass that fills viewPolicy.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityPolicyBinding extends ViewDataBinding {
  @NonNull
  public final WebView viewPolicy;

  protected ActivityPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView viewPolicy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPolicy = viewPolicy;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With no parent the new view is never attached, so the caller must add binding.getRoot() to a
    // window or container itself.
    return ViewDataBinding.<ActivityPolicyBinding>inflateInternal(inflater, R.layout.activity_policy, null, false, _bindingComponent);
  }

  public static ActivityPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPolicyBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes that the binding produced for this layout id is an ActivityPolicyBinding.
    return (ActivityPolicyBinding)bind(_bindingComponent, view, R.layout.activity_policy);
  }
}

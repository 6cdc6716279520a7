/*
 * Gives typed access to the native container, the ivSelect text view and the language list of
 * R.layout.activity_language_start. The inflate overloads create that tree and the bind overloads
 * wrap one that exists. All of them reach ViewDataBinding with the same layout id, and the short
 * forms add the default component. Fields are final and set only through the protected
 * constructor, which ActivityLanguageStartBindingImpl calls with views it cast from its slot
 * array.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityLanguageStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView ivSelect;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * Expects frNative, ivSelect and rvLanguage in that order. _localFieldCount is 0 when called
   * from ActivityLanguageStartBindingImpl.
   */
  protected ActivityLanguageStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNative, TextView ivSelect, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNative = frNative;
    this.ivSelect = ivSelect;
    this.rvLanguage = rvLanguage;
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless a default component was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the returned tree is not added
    // to it.
    return ViewDataBinding.<ActivityLanguageStartBinding>inflateInternal(inflater, R.layout.activity_language_start, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityLanguageStartBinding>inflateInternal(inflater, R.layout.activity_language_start, null, false, _bindingComponent);
  }

  public static ActivityLanguageStartBinding bind(@NonNull View view) {
    // Wraps a view that is the root of an existing activity_language_start tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageStartBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast depends on the view having been inflated from R.layout.activity_language_start.
    return (ActivityLanguageStartBinding)bind(_bindingComponent, view, R.layout.activity_language_start);
  }
}

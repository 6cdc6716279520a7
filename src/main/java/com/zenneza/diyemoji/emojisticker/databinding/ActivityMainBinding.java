/*
 * Gives typed access to the title text and the bottom navigation view of R.layout.activity_main.
 * The inflate overloads build the tree and the bind overloads wrap one that already exists. Each
 * passes the layout id to ViewDataBinding, with DataBindingUtil's default component when none is
 * given. bottomNavMain is typed as plain View, so callers must cast it to use anything more
 * specific.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final View bottomNavMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called by ActivityMainBindingImpl with bottomNavMain first, then tvTitle.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomNavMain, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavMain = bottomNavMain;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates and returns the binding; attachToRoot controls whether the tree is added to root.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, _bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Wraps an existing activity_main root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only for views from R.layout.activity_main.
    return (ActivityMainBinding)bind(_bindingComponent, view, R.layout.activity_main);
  }
}

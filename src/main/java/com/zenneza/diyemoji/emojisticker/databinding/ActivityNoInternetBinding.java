/*
 * Gives typed access to the rlTryAgain container of R.layout.activity_no_internet. The static
 * inflate overloads build the tree and the bind overloads wrap one that exists. All of them pass
 * that layout id to ViewDataBinding, adding DataBindingUtil's default component when the caller
 * supplies none. The single field is final and set through the protected constructor, which
 * ActivityNoInternetBindingImpl calls.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTryAgain;

  /**
   * Receives the RelativeLayout found at slot 1 of the subclass's array.
   */
  protected ActivityNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTryAgain = rlTryAgain;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout; the tree is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityNoInternetBinding>inflateInternal(inflater, R.layout.activity_no_internet, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller attaches the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityNoInternetBinding>inflateInternal(inflater, R.layout.activity_no_internet, null, false, _bindingComponent);
  }

  public static ActivityNoInternetBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_no_internet root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoInternetBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when the view came from R.layout.activity_no_internet.
    return (ActivityNoInternetBinding)bind(_bindingComponent, view, R.layout.activity_no_internet);
  }
}

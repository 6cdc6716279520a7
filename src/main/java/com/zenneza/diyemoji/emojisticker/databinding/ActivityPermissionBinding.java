/*
 * Gives typed access to the native container, the storage permission switch and the continue text
 * of R.layout.activity_permission. Static inflate overloads build a new tree and bind overloads
 * wrap an existing one. Every path hands that layout id to ViewDataBinding's inflateInternal or
 * bind. The short forms add DataBindingUtil's default component, which may be null. The three
 * fields are final and filled once through the protected constructor by a subclass that finds the
 * views in the tree.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityPermissionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frNativePer;

  @NonNull
  public final SwitchCompat switchStoragePermission;

  @NonNull
  public final TextView txtContinue;

  /**
   * Expects the views in the order frNativePer, switchStoragePermission, txtContinue.
   */
  protected ActivityPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frNativePer, SwitchCompat switchStoragePermission, TextView txtContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frNativePer = frNativePer;
    this.switchStoragePermission = switchStoragePermission;
    this.txtContinue = txtContinue;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component stored in DataBindingUtil, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates and returns the binding. With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityPermissionBinding>inflateInternal(inflater, R.layout.activity_permission, null, false, _bindingComponent);
  }

  public static ActivityPermissionBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_permission.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view having been inflated from R.layout.activity_permission.
    return (ActivityPermissionBinding)bind(_bindingComponent, view, R.layout.activity_permission);
  }
}

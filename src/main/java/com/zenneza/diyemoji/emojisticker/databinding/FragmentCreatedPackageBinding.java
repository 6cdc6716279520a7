/*
 * Gives typed access to the fragment_created_package layout and its single RecyclerView field.
 * Inflation and binding both pass through ViewDataBinding with the fragment_created_package layout
 * id. The short overloads supply DataBindingUtil's default component, then delegate to the
 * deprecated ones that carry it.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class FragmentCreatedPackageBinding extends ViewDataBinding {

  /**
   * Final and set in the constructor, so the reference can be held for as long as the binding
   * lives.
   */
  @NonNull
  public final RecyclerView rvCreatedPackage;

  protected FragmentCreatedPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvCreatedPackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCreatedPackage = rvCreatedPackage;
  }

  @NonNull
  public static FragmentCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentCreatedPackageBinding>inflateInternal(inflater, R.layout.fragment_created_package, root, attachToRoot, _bindingComponent);
  }

  /**
   * No parent is given and nothing is attached, so the caller has to add the returned root view to
   * a container itself.
   */
  @NonNull
  public static FragmentCreatedPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatedPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentCreatedPackageBinding>inflateInternal(inflater, R.layout.fragment_created_package, null, false, _bindingComponent);
  }

  public static FragmentCreatedPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatedPackageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast back to this class.
    return (FragmentCreatedPackageBinding)bind(_bindingComponent, view, R.layout.fragment_created_package);
  }
}

/*
 * Typed handle on item_create_new_package, exposing its ConstraintLayout container and two
 * Guideline views as final fields. Inflation and binding go through ViewDataBinding with this
 * layout id. The overloads without a component argument forward DataBindingUtil's default one to
 * the deprecated overloads that accept it.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ItemCreateNewPackageBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clCreateItem;

  /**
   * g1 and g2 are Guidelines, which take part in ConstraintLayout positioning but draw nothing
   * themselves.
   */
  @NonNull
  public final Guideline g1;

  @NonNull
  public final Guideline g2;

  /**
   * Arguments arrive in the order container, g1, g2; both guidelines share a type, so a subclass
   * passing them swapped would still compile but fill the wrong fields.
   */
  protected ItemCreateNewPackageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCreateItem, Guideline g1, Guideline g2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreateItem = clCreateItem;
    this.g1 = g1;
    this.g2 = g2;
  }

  @NonNull
  public static ItemCreateNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemCreateNewPackageBinding>inflateInternal(inflater, R.layout.item_create_new_package, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemCreateNewPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCreateNewPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent and no attach, so the returned root has no layout parameters from a container yet.
    return ViewDataBinding.<ItemCreateNewPackageBinding>inflateInternal(inflater, R.layout.item_create_new_package, null, false, _bindingComponent);
  }

  public static ItemCreateNewPackageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreateNewPackageBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ItemCreateNewPackageBinding)bind(_bindingComponent, view, R.layout.item_create_new_package);
  }
}

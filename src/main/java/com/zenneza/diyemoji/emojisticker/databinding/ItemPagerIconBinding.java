/*
 * Gives callers typed fields for the views of item_pager_icon, either by inflating the layout or
 * by attaching to a view that is already inflated. Every path ends in a static ViewDataBinding
 * helper that receives this layout's id. That helper creates the concrete subclass, which passes
 * the mapped RecyclerView to the protected constructor. Overloads without a component argument
 * pass DataBindingUtil's default component, so the deprecated ones are needed only to supply a
 * different component.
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

/** Binding for R.layout.item_pager_icon: one page of the icon pager, a grid of icons. */
public abstract class ItemPagerIconBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvIconPage;

  protected ItemPagerIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvIconPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvIconPage = rvIconPage;
  }

  @NonNull
  public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // When attachToRoot is false, root only supplies layout params, and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ItemPagerIconBinding>inflateInternal(inflater, R.layout.item_pager_icon, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPagerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // No parent is given, so the new view gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.<ItemPagerIconBinding>inflateInternal(inflater, R.layout.item_pager_icon, null, false, _bindingComponent);
  }

  public static ItemPagerIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPagerIconBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only when view is the root of an inflated item_pager_icon layout.
    return (ItemPagerIconBinding)bind(_bindingComponent, view, R.layout.item_pager_icon);
  }
}

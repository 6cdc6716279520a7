/*
 * Gives typed access to the fragment_created_draft layout, whose only named view here is a
 * RecyclerView held in a final field. The static methods either inflate that layout or bind a view
 * already inflated from it. Each overload without a component argument forwards DataBindingUtil's
 * default component to the deprecated overload that does the work.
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

public abstract class FragmentCreatedDraftBinding extends ViewDataBinding {

  /**
   * Assigned once in the constructor from the view found in the layout, so it stays the same
   * object for the binding's life.
   */
  @NonNull
  public final RecyclerView rvCreatedDraft;

  protected FragmentCreatedDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvCreatedDraft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCreatedDraft = rvCreatedDraft;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentCreatedDraftBinding>inflateInternal(inflater, R.layout.fragment_created_draft, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentCreatedDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentCreatedDraftBinding>inflateInternal(inflater, R.layout.fragment_created_draft, null, false, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_created_draft instead of inflating a new tree.
   */
  public static FragmentCreatedDraftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreatedDraftBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (FragmentCreatedDraftBinding)bind(_bindingComponent, view, R.layout.fragment_created_draft);
  }
}

/*
 * Exposes the four views of layout_item_created_draft, three ImageViews and a ProgressBar, as
 * final fields. The static inflate overloads build the tree from that layout, and bind wraps a
 * view already built from it. Calls without a component delegate to the deprecated forms with
 * DataBindingUtil's default component. A subclass fills the fields through the protected
 * constructor, in argument order.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class LayoutItemCreatedDraftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgSticker;

  @NonNull
  public final ProgressBar progressBar;

  protected LayoutItemCreatedDraftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, ImageView imgEdit, ImageView imgSticker, ProgressBar progressBar) {
    // Base state is set up before the four view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgSticker = imgSticker;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutItemCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app installed one through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what makes the result an instance of this binding type.
    return ViewDataBinding.<LayoutItemCreatedDraftBinding>inflateInternal(inflater, R.layout.layout_item_created_draft, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCreatedDraftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCreatedDraftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent means the root has no container layout parameters until it is
    // attached.
    return ViewDataBinding.<LayoutItemCreatedDraftBinding>inflateInternal(inflater, R.layout.layout_item_created_draft, null, false, component);
  }

  public static LayoutItemCreatedDraftBinding bind(@NonNull View view) {
    // Expects a view whose tag names layout_item_created_draft. A view from another layout makes
    // the cast below fail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCreatedDraftBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already on the view if present; otherwise it builds one for this layout.
    return (LayoutItemCreatedDraftBinding)bind(component, view, R.layout.layout_item_created_draft);
  }
}

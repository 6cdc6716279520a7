/*
 * Exposes the layer row's preview image and its four text controls (up, down, hide, lock) as final
 * fields, set once by the constructor. It also provides inflate and bind factories that all
 * resolve to R.layout.item_layer. The three- and one-argument inflate forms pass the default
 * DataBindingComponent to the deprecated overloads, which call inflateInternal, and bind does the
 * same for a view that is already inflated.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

/** Binding for R.layout.item_layer: one row of the layers sheet. */
public abstract class ItemLayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLayer;

  @NonNull
  public final TextView tvDown;

  @NonNull
  public final TextView tvHide;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvUp;

  /**
   * The order is ivLayer, tvDown, tvHide, tvLock, tvUp; a subclass must match it exactly, because
   * the four TextViews share a type and a swap would compile and wire the wrong control.
   */
  protected ItemLayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLayer, TextView tvDown, TextView tvHide, TextView tvLock, TextView tvUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLayer = ivLayer;
    this.tvDown = tvDown;
    this.tvHide = tvHide;
    this.tvLock = tvLock;
    this.tvUp = tvUp;
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // With a parent and attachToRoot false, the parent supplies layout parameters but the row is
    // not added, which is the form needed when other code attaches the row later.
    return ViewDataBinding.<ItemLayerBinding>inflateInternal(inflater, R.layout.item_layer, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ItemLayerBinding>inflateInternal(inflater, R.layout.item_layer, null, false, _bindingComponent);
  }

  public static ItemLayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLayerBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view came from item_layer; the one-argument bind is enough unless a
    // custom component is needed.
    return (ItemLayerBinding)bind(_bindingComponent, view, R.layout.item_layer);
  }
}

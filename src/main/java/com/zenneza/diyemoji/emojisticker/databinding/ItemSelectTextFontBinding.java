/*
 * Gives typed access to the views of item_select_text_font, a RelativeLayout and a TextView held
 * in final fields. The static inflate overloads build a new view tree from that layout, and bind
 * wraps a view that was already inflated from it. Each overload without a component forwards to
 * its deprecated twin, passing DataBindingUtil's default component.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ItemSelectTextFontBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlFont;

  @NonNull
  public final TextView tvFont;

  protected ItemSelectTextFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlFont, TextView tvFont) {
    // Only a subclass can call this. The base constructor records the component, root and count of
    // observed fields before the two views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.rlFont = rlFont;
    this.tvFont = tvFont;
  }

  @NonNull
  public static ItemSelectTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot keep their LayoutInflater meaning: with attachToRoot false, the root
    // only supplies layout parameters and the new tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectTextFontBinding>inflateInternal(inflater, R.layout.item_select_text_font, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectTextFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSelectTextFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root gets no layout parameters from a container until it
    // is added to one.
    return ViewDataBinding.<ItemSelectTextFontBinding>inflateInternal(inflater, R.layout.item_select_text_font, null, false, component);
  }

  public static ItemSelectTextFontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSelectTextFontBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view against this layout id. The cast holds only
    // if the view was inflated from item_select_text_font.
    return (ItemSelectTextFontBinding)bind(component, view, R.layout.item_select_text_font);
  }
}

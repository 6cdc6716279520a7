/*
 * Gives typed access to the seven views of the suggestion item layout: the item container, an icon
 * in its own holder with a progress bar, an ads image, a title and a sticker count. Instances come
 * from the static inflate and bind methods. The overloads without a component fetch the default
 * binding component and forward to the ones that take it, which pass the layout id to the data
 * binding library. This abstract class only holds view references; a subclass supplies the views
 * and the rebind logic.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText;

public abstract class LayoutSuggestionItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAds;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvNumberOfSticker;

  /**
   * Typed as MovableText rather than a plain TextView, so callers can use that class's own methods
   * on the title.
   */
  @NonNull
  public final MovableText tvTitle;

  /**
   * The parameters follow the order of the field declarations, not the order of the layout, so a
   * subclass must pass each view in the matching position.
   */
  protected LayoutSuggestionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivAds, ImageView ivIcon, ProgressBar pbIcon,
      RelativeLayout rlIcon, TextView tvNumberOfSticker, MovableText tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivAds = ivAds;
    this.ivIcon = ivIcon;
    this.pbIcon = pbIcon;
    this.rlIcon = rlIcon;
    this.tvNumberOfSticker = tvNumberOfSticker;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view later, as list adapters need.
    return ViewDataBinding.<LayoutSuggestionItemBinding>inflateInternal(inflater, R.layout.layout_suggestion_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSuggestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSuggestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container.
    return ViewDataBinding.<LayoutSuggestionItemBinding>inflateInternal(inflater, R.layout.layout_suggestion_item, null, false, component);
  }

  public static LayoutSuggestionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSuggestionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid for a view inflated from layout_suggestion_item, because the layout id drives the
    // lookup and the result is cast to this type.
    return (LayoutSuggestionItemBinding)bind(component, view, R.layout.layout_suggestion_item);
  }
}

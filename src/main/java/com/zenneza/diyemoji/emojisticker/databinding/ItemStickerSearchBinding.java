/*
 * Exposes the six views of item_sticker_search as final fields, typed as the layout declares them,
 * including the custom MovableText title. Callers either inflate the layout through a static
 * inflate overload or wrap an existing view with bind. Both paths reach ViewDataBinding with this
 * layout id and a binding component, which is DataBindingUtil's default unless one is passed in.
 * The fields are set once in the protected constructor and never change after that.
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

public abstract class ItemStickerSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ProgressBar pbIcon;

  @NonNull
  public final RelativeLayout rlIcon;

  @NonNull
  public final TextView tvNumberOfSticker;

  /**
   * Typed as MovableText, so callers can use that class's own methods without a cast.
   */
  @NonNull
  public final MovableText tvTitle;

  /**
   * Views are assigned in argument order, which must match the subclass call.
   */
  protected ItemStickerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItem, ImageView ivIcon, ProgressBar pbIcon, RelativeLayout rlIcon,
      TextView tvNumberOfSticker, MovableText tvTitle) {
    // The base constructor runs first, so the base state exists before any view field is filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.clItem = clItem;
    this.ivIcon = ivIcon;
    this.pbIcon = pbIcon;
    this.rlIcon = rlIcon;
    this.tvNumberOfSticker = tvNumberOfSticker;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which is null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given root and returns the binding tied to the
    // new view tree.
    return ViewDataBinding.<ItemStickerSearchBinding>inflateInternal(inflater, R.layout.item_sticker_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStickerSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach mean the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemStickerSearchBinding>inflateInternal(inflater, R.layout.item_sticker_search, null, false, component);
  }

  public static ItemStickerSearchBinding bind(@NonNull View view) {
    // Works only on a view inflated from item_sticker_search, because the lookup below is keyed by
    // that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStickerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already tagged on the view if there is one; otherwise it creates one for
    // this layout. The cast depends on the layout id matching.
    return (ItemStickerSearchBinding)bind(component, view, R.layout.item_sticker_search);
  }
}

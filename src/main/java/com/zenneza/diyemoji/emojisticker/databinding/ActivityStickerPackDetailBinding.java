/*
 * Exposes the four named views of the sticker pack detail screen and holds its
 * StickerPackDetailViewModel. A caller inflates or binds the layout through the static methods and
 * then passes the model in with setViewModel. All inflate overloads reach inflateInternal with the
 * same layout id, filling in DataBindingUtil's default component when none is given. The getter
 * only returns mViewModel; storing the model and any rebind are left to the subclass's
 * setViewModel.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.StickerPackDetailViewModel;

/**
 * Binding for R.layout.activity_sticker_pack_detail: the back and delete buttons, the header container
 * and the sticker grid, plus the viewModel variable.
 */
public abstract class ActivityStickerPackDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flPackage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final TextView tvDeletePackage;

  /**
   * This field stays null until a subclass's setViewModel stores a model, so getViewModel can
   * return null.
   */
  @Bindable
  protected StickerPackDetailViewModel mViewModel;

  protected ActivityStickerPackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flPackage, ImageView ivBack, RecyclerView rvSticker, TextView tvDeletePackage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flPackage = flPackage;
    this.ivBack = ivBack;
    this.rvSticker = rvSticker;
    this.tvDeletePackage = tvDeletePackage;
  }

  /**
   * Implemented by ActivityStickerPackDetailBindingImpl, which is also the path that setVariable
   * takes for id 1.
   */
  public abstract void setViewModel(@Nullable StickerPackDetailViewModel viewModel);

  @Nullable
  public StickerPackDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStickerPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStickerPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new view tree and creates a new binding; nothing is cached between
    // calls.
    return ViewDataBinding.<ActivityStickerPackDetailBinding>inflateInternal(inflater, R.layout.activity_sticker_pack_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStickerPackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStickerPackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStickerPackDetailBinding>inflateInternal(inflater, R.layout.activity_sticker_pack_detail, null, false, component);
  }

  public static ActivityStickerPackDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStickerPackDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id to make the returned binding this type.
    return (ActivityStickerPackDetailBinding)bind(component, view, R.layout.activity_sticker_pack_detail);
  }
}

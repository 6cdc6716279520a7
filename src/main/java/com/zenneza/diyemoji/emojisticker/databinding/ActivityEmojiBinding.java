/*
 * Gathers a reference to each view of the activity_emoji layout that the constructor receives,
 * plus a nullable EmojiViewModel, so screen code can reach those views through final fields. The
 * inflate overloads create the view tree from R.layout.activity_emoji through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a view tree that already exists.
 * The overloads that take no component fill in DataBindingUtil.getDefaultComponent(). setViewModel
 * is left to a concrete subclass, which also passes every view to the protected constructor.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.emoji.EmojiViewModel;
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.StickerView;
import com.zenneza.diyemoji.emojisticker.utils.custom_view.DrawingView;

/**
 * Cannot be instantiated directly. Because the constructor is protected, outside code obtains a
 * binding from the static inflate or bind methods.
 */
public abstract class ActivityEmojiBinding extends ViewDataBinding {
  public final View banner;

  public final FrameLayout bannerContainerView;

  public final DrawingView drawingView;

  public final Guideline g1;

  public final View icDraw;

  public final ImageView ivBack;

  public final ImageView ivDeleteEmoji;

  public final ImageView ivDraw;

  public final ImageView ivEraser;

  public final ImageView ivFlipHorizontal;

  public final ImageView ivFlipVertical;

  public final ImageView ivLockEmoji;

  public final ImageView ivMore;

  public final ImageView ivOption;

  public final ImageView ivRefresh;

  public final LinearLayout llBanner;

  public final LinearLayout llHeaderDraw;

  public final RelativeLayout llOptions;

  public final RelativeLayout rlBackDraw;

  public final RelativeLayout rlCreateDraw;

  public final RelativeLayout rlCreateEmoji;

  public final RelativeLayout rlDelete;

  public final RelativeLayout rlDraw;

  public final RelativeLayout rlEmoji;

  public final RelativeLayout rlEraser;

  public final RelativeLayout rlFinishDraw;

  public final RelativeLayout rlHeader;

  public final RelativeLayout rlHeaderEmoji;

  public final RelativeLayout rlLock;

  public final RelativeLayout rlOptionHeader;

  public final RelativeLayout rlOptions;

  public final RelativeLayout rlRecent;

  public final RecyclerView rvIcon;

  public final RecyclerView rvOptions;

  public final StickerView stickerView;

  /**
   * A TextView that this layout binds under the id behind tvCreate; it takes the
   * eleventh-from-last constructor slot.
   */
  public final TextView tvCreate;

  public final TextView tvOption;

  public final View view1;

  public final ViewPager2 vpIcon;

  /**
   * Assigned by the subclass's setViewModel; it stays null until then, and getViewModel reads it
   * as is.
   */
  @Bindable
  protected EmojiViewModel mViewModel;

  /**
   * The parameter order is fixed and several neighbouring parameters share a type, for example
   * ivMore, ivOption and ivRefresh are all ImageViews. A subclass that reorders them would still
   * compile but would wire fields to the wrong views.
   */
  protected ActivityEmojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View banner, FrameLayout bannerContainerView, DrawingView drawingView, Guideline g1,
      View icDraw, ImageView ivBack, ImageView ivDeleteEmoji, ImageView ivDraw,
      ImageView ivEraser, ImageView ivFlipHorizontal, ImageView ivFlipVertical,
      ImageView ivLockEmoji, ImageView ivMore, ImageView ivOption, ImageView ivRefresh,
      LinearLayout llBanner, LinearLayout llHeaderDraw, RelativeLayout llOptions,
      RelativeLayout rlBackDraw, RelativeLayout rlCreateDraw, RelativeLayout rlCreateEmoji,
      RelativeLayout rlDelete, RelativeLayout rlDraw, RelativeLayout rlEmoji,
      RelativeLayout rlEraser, RelativeLayout rlFinishDraw, RelativeLayout rlHeader,
      RelativeLayout rlHeaderEmoji, RelativeLayout rlLock, RelativeLayout rlOptionHeader,
      RelativeLayout rlOptions, RelativeLayout rlRecent, RecyclerView rvIcon,
      RecyclerView rvOptions, StickerView stickerView, TextView tvCreate, TextView tvOption,
      View view1, ViewPager2 vpIcon) {
    // The superclass constructor must run before the field assignments, so it never observes these
    // fields set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerContainerView = bannerContainerView;
    this.drawingView = drawingView;
    this.g1 = g1;
    this.icDraw = icDraw;
    this.ivBack = ivBack;
    this.ivDeleteEmoji = ivDeleteEmoji;
    this.ivDraw = ivDraw;
    this.ivEraser = ivEraser;
    this.ivFlipHorizontal = ivFlipHorizontal;
    this.ivFlipVertical = ivFlipVertical;
    this.ivLockEmoji = ivLockEmoji;
    this.ivMore = ivMore;
    this.ivOption = ivOption;
    this.ivRefresh = ivRefresh;
    this.llBanner = llBanner;
    this.llHeaderDraw = llHeaderDraw;
    this.llOptions = llOptions;
    this.rlBackDraw = rlBackDraw;
    this.rlCreateDraw = rlCreateDraw;
    this.rlCreateEmoji = rlCreateEmoji;
    this.rlDelete = rlDelete;
    this.rlDraw = rlDraw;
    this.rlEmoji = rlEmoji;
    this.rlEraser = rlEraser;
    this.rlFinishDraw = rlFinishDraw;
    this.rlHeader = rlHeader;
    this.rlHeaderEmoji = rlHeaderEmoji;
    this.rlLock = rlLock;
    this.rlOptionHeader = rlOptionHeader;
    this.rlOptions = rlOptions;
    this.rlRecent = rlRecent;
    this.rvIcon = rvIcon;
    this.rvOptions = rvOptions;
    this.stickerView = stickerView;
    this.tvCreate = tvCreate;
    this.tvOption = tvOption;
    this.view1 = view1;
    this.vpIcon = vpIcon;
  }

  /**
   * Whether storing a model also refreshes views is up to the implementing subclass; getViewModel
   * returns only what was stored.
   */
  public abstract void setViewModel(@Nullable EmojiViewModel viewModel);

  @Nullable
  public EmojiViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload using the default component. When attachToRoot is
    // true, the inflated tree is added to root, following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type for
    // R.layout.activity_emoji, so no cast is needed.
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent view and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot set to false leave the new tree detached. The caller must
    // install getRoot(), for example with setContentView.
    return ViewDataBinding.<ActivityEmojiBinding>inflateInternal(inflater, R.layout.activity_emoji, null, false, component);
  }

  public static ActivityEmojiBinding bind(@NonNull View view) {
    // For a view already inflated from activity_emoji; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmojiBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.activity_emoji so the binding is built for this layout, then narrows the
    // result to this type.
    return (ActivityEmojiBinding)bind(component, view, R.layout.activity_emoji);
  }
}

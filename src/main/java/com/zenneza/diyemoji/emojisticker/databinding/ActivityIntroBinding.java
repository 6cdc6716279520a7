/*
 * Gives typed access to the five views of R.layout.activity_intro. Static factories either inflate
 * that layout or wrap a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The shorter
 * overloads just add DataBindingUtil's default component. ActivityIntroBindingImpl fills the final
 * fields through the protected constructor, so each field is set once and never changes
 * afterwards.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final FrameLayout frNativeIntro;

  @NonNull
  public final LinearLayout linearDots;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Called by subclasses with the views they found in the layout. _localFieldCount is the number
   * of observable fields the binding watches, and ActivityIntroBindingImpl passes 0.
   */
  protected ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNext, FrameLayout frNativeIntro, LinearLayout linearDots, TextView tvNext,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.frNativeIntro = frNativeIntro;
    this.linearDots = linearDots;
    this.tvNext = tvNext;
    this.viewpager = viewpager;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil.setDefaultComponent last stored, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates the layout and returns the binding for its root. When attachToRoot
    // is true, the new tree is also added to root.
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a window or view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, _bindingComponent);
  }

  public static ActivityIntroBinding bind(@NonNull View view) {
    // Meant for a view that is already the root of an activity_intro tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // bind looks up the binding class for R.layout.activity_intro. The cast therefore holds only
    // when the view was inflated from that layout.
    return (ActivityIntroBinding)bind(_bindingComponent, view, R.layout.activity_intro);
  }
}

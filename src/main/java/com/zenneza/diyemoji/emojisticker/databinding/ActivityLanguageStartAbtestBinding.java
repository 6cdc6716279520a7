/*
 * Gives typed access to two FrameLayout containers, the ivSelect text view and the language list
 * of R.layout.activity_language_start_abtest. Static inflate overloads build a new tree and static
 * bind overloads wrap an existing one. Every path passes this layout id to ViewDataBinding's
 * inflateInternal or bind. The short overloads add DataBindingUtil's default component, which may
 * be null. ActivityLanguageStartAbtestBindingImpl supplies the views through the protected
 * constructor, so the final fields keep the same views for the binding's whole life.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;

public abstract class ActivityLanguageStartAbtestBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frNative;

  @NonNull
  public final TextView ivSelect;

  @NonNull
  public final RecyclerView rvLanguage;

  /**
   * Arguments come in the order frAds, frNative, ivSelect, rvLanguage. This order is independent
   * of the slot numbers the subclass's id table assigns.
   */
  protected ActivityLanguageStartAbtestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frAds, FrameLayout frNative, TextView ivSelect, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frAds = frAds;
    this.frNative = frNative;
    this.ivSelect = ivSelect;
    this.rvLanguage = rvLanguage;
  }

  @NonNull
  public static ActivityLanguageStartAbtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageStartAbtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Inflates the layout and returns its binding. attachToRoot decides whether the tree is also
    // added to root.
    return ViewDataBinding.<ActivityLanguageStartAbtestBinding>inflateInternal(inflater, R.layout.activity_language_start_abtest, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityLanguageStartAbtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLanguageStartAbtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ActivityLanguageStartAbtestBinding>inflateInternal(inflater, R.layout.activity_language_start_abtest, null, false, _bindingComponent);
  }

  public static ActivityLanguageStartAbtestBinding bind(@NonNull View view) {
    // For views already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLanguageStartAbtestBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast holds only if the view came from R.layout.activity_language_start_abtest.
    return (ActivityLanguageStartAbtestBinding)bind(_bindingComponent, view, R.layout.activity_language_start_abtest);
  }
}

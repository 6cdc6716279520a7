/*
 * Exposes fifteen views of R.layout.fragment_home, among them an EditText, an ImageView, two
 * RecyclerViews and several RelativeLayout and LinearLayout containers, and holds the
 * HomeViewModel for that layout. A caller gets an instance from one of the inflate or bind
 * methods, which all reach inflateInternal or bind with the same layout id. The caller then
 * supplies the model through setViewModel and reads it back with getViewModel. The view fields are
 * final and are filled once by the constructor from arguments the subclass supplies.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.home.HomeViewModel;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCreate;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final Guideline g1;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout linearNotFound;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llEmoji;

  @NonNull
  public final RelativeLayout rlCreate;

  @NonNull
  public final RelativeLayout rlCreateEmojiMaker;

  @NonNull
  public final RelativeLayout rlPhotoCreate;

  @NonNull
  public final RelativeLayout rlSuggest;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final RecyclerView rvSuggest;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvViewAll;

  /**
   * This field is null until the subclass's setViewModel stores a model, and getViewModel returns
   * it as is, so callers must handle null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * The fifteen views arrive by position, so the subclass's super call must list them in exactly
   * this order. Several of them share a type, so a swap would still compile but fill the wrong
   * field.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCreate, EditText edtSearch, Guideline g1, ImageView ivClear,
      LinearLayout linearNotFound, LinearLayout llCreate, LinearLayout llEmoji,
      RelativeLayout rlCreate, RelativeLayout rlCreateEmojiMaker, RelativeLayout rlPhotoCreate,
      RelativeLayout rlSuggest, RecyclerView rvSearch, RecyclerView rvSuggest, TextView tvSuggest,
      TextView tvViewAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCreate = clCreate;
    this.edtSearch = edtSearch;
    this.g1 = g1;
    this.ivClear = ivClear;
    this.linearNotFound = linearNotFound;
    this.llCreate = llCreate;
    this.llEmoji = llEmoji;
    this.rlCreate = rlCreate;
    this.rlCreateEmojiMaker = rlCreateEmojiMaker;
    this.rlPhotoCreate = rlPhotoCreate;
    this.rlSuggest = rlSuggest;
    this.rvSearch = rvSearch;
    this.rvSuggest = rvSuggest;
    this.tvSuggest = tvSuggest;
    this.tvViewAll = tvViewAll;
  }

  /**
   * The subclass supplies the body, including whether setting a new model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, _bindingComponent);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes that the binding made for R.layout.fragment_home is a FragmentHomeBinding.
    return (FragmentHomeBinding)bind(_bindingComponent, view, R.layout.fragment_home);
  }
}

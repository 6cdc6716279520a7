/*
 * Concrete binding for an option row: one mapBindings walk resolves the root FrameLayout and the
 * rl_item, iv_option and tv_option views into a four-slot array. The constructor passes them to
 * the superclass as image, container, label. setVariable accepts only id 1 and forwards it to
 * setViewModel, which stores the OptionsModel. executeBindings reads no variable and only resets
 * the dirty flag.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.diyemoji.emojisticker.R;

public class ItemOptionsBindingImpl extends ItemOptionsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_item, 1);
    sViewsWithIds.put(R.id.iv_option, 2);
    sViewsWithIds.put(R.id.tv_option, 3);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ItemOptionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemOptionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass expects ivOption, rlItem, tvOption, so the slots are read as 2, 1, 3 instead
    // of in table order.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings true; the constructor's call replaces the
        // initial all-ones value with 0x2.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // A value for id 1 that is not an OptionsModel fails the cast with ClassCastException, while
    // null passes through and clears the model; other ids return false.
    if (1 == variableId) {
      setViewModel((com.zenneza.diyemoji.emojisticker.data.model.OptionsModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenneza.diyemoji.emojisticker.data.model.OptionsModel ViewModel) {
    // Stores the reference for getViewModel; no view changes, because executeBindings reads
    // nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for a SquareFrame-rooted layout with an icon, its progress bar, a dots image, a
 * title, a count icon and a count text. The views are resolved once, when the binding is
 * constructed: mapBindings places each id at the slot set in the table, and the constructor hands
 * the seven views to the parent class. No variables exist, so invalidateAll and executeBindings
 * only set and clear one dirty bit.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.diyemoji.emojisticker.R;

public class LayoutNormalItemCreatedPackageBindingImpl extends LayoutNormalItemCreatedPackageBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.rl_icon, 1);
    sViewsWithIds.put(R.id.iv_icon, 2);
    sViewsWithIds.put(R.id.pb_icon, 3);
    sViewsWithIds.put(R.id.iv_dots, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.iv_number_of_sticker, 6);
    sViewsWithIds.put(R.id.tv_number_of_sticker, 7);
  }
  // views
  @NonNull
  private final com.zenneza.diyemoji.emojisticker.utils.custom_view.SquareFrame mboundView0;

  public LayoutNormalItemCreatedPackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the SquareFrame root at 0 and seven ids at 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutNormalItemCreatedPackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments run in the parent's order, which sorts by id name rather than by slot: iv_dots
    // (4), iv_icon (2), iv_number_of_sticker (6), pb_icon (3), rl_icon (1), tv_number_of_sticker
    // (7), then tv_title (5) as a MovableText.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[7]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText) bindings[5]
        );
    this.mboundView0 = (com.zenneza.diyemoji.emojisticker.utils.custom_view.SquareFrame) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit marks the whole binding as stale, since there are no per-variable bits to track.
        mDirtyFlags = 0x1L;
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
    return variableSet;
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

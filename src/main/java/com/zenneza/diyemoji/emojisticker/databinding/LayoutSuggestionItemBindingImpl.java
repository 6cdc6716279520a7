/*
 * Concrete binding for the suggestion item layout. It resolves the layout's views into slots by
 * id, hands them to the parent's typed fields, and tracks whether a rebind is pending in a single
 * dirty-flag word. The public constructor maps the views; the private one assigns them, tags the
 * root and calls invalidateAll to mark the binding dirty and schedule a pass. executeBindings
 * evaluates no expressions and only clears the flags.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.diyemoji.emojisticker.R;

public class LayoutSuggestionItemBindingImpl extends LayoutSuggestionItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the seven
   * ids take slots 1 to 7 and mapBindings is asked for 8 slots.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.cl_item, 1);
    sViewsWithIds.put(R.id.rl_icon, 2);
    sViewsWithIds.put(R.id.iv_icon, 3);
    sViewsWithIds.put(R.id.pb_icon, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_number_of_sticker, 6);
    sViewsWithIds.put(R.id.iv_ads, 7);
  }
  @NonNull
  private final com.zenneza.diyemoji.emojisticker.utils.star_view.ShadowLayout mboundView0;

  public LayoutSuggestionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // For example, the view with id tv_title lands in bindings[5], which the private constructor
    // casts to MovableText. A view of any other class there would fail that cast.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutSuggestionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local observable fields, which agrees with onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText) bindings[5]
        );
    this.mboundView0 = (com.zenneza.diyemoji.emojisticker.utils.star_view.ShadowLayout) bindings[0];
    // The root's layout tag has done its job in mapBindings and is cleared here.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind call on the same view can find it.
    setRootTag(root);
    // Runs last, after every field is assigned, because it schedules a pass on this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, so setting it alone marks the whole binding dirty.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock as invalidateAll and executeBindings, so a change made
    // on another thread is seen.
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
  // all bits set: everything needs binding initially
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

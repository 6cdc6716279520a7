/*
 * Concrete binding for fragment_my_creation: mapBindings collects six views, five are passed up to
 * FragmentMyCreationBinding and the root LinearLayout stays in a private field. setViewModel
 * stores the model in the parent's field, and setVariable routes variable id 1 to it.
 * executeBindings only resets the dirty flags, so no view is updated from the model.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.my_creation.MyCreationViewModel;
import com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText;

public class FragmentMyCreationBindingImpl extends FragmentMyCreationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 line up with the casts in the constructor, e.g. R.id.tv_draft_tab goes to slot
    // 4 and becomes the MovableText tvDraftTab.
    sViewsWithIds.put(R.id.rl_package_tab, 1);
    sViewsWithIds.put(R.id.tv_package_tab, 2);
    sViewsWithIds.put(R.id.rl_draft_tab, 3);
    sViewsWithIds.put(R.id.tv_draft_tab, 4);
    sViewsWithIds.put(R.id.native_ad_view, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentMyCreationBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentMyCreationBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order here follows the parent constructor, not the slot numbers: slot 5 first as the
    // FrameLayout, then 3, 1, 4 and 2.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText) bindings[4]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_view.MovableText) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones initial dirty flags with 0x2 and requests a rebind before the
    // constructor returns.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public void setViewModel(@Nullable MyCreationViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending, so after construction this stays true until
      // executeBindings sets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      setViewModel((MyCreationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}

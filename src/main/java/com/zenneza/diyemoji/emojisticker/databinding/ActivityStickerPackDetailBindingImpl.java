/*
 * Maps the views of R.layout.activity_sticker_pack_detail into ActivityStickerPackDetailBinding
 * and routes the layout's one variable to setViewModel. Construction fills a five-slot array from
 * sViewsWithIds, passes four views up, records the binding on the root and sets the dirty flag to
 * 0x2 through invalidateAll. Because setViewModel only stores the reference and executeBindings
 * only clears the flag, no view content comes from the model here. Callers read and use the views
 * themselves.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.StickerPackDetailViewModel;

public class ActivityStickerPackDetailBindingImpl extends ActivityStickerPackDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is the root, so the four ids take slots 1 to 4.
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.fl_package, 2);
    sViewsWithIds.put(R.id.rv_sticker, 3);
    sViewsWithIds.put(R.id.tv_delete_package, 4);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public ActivityStickerPackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array has 5 slots: the root plus the four ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityStickerPackDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameters (flPackage, ivBack, rvSticker, tvDeletePackage), not slot order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Unlike the variable-free bindings, this sets bit 0x2, so hasPendingBindings reports true
        // until executeBindings runs.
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
    // Only id 1 is accepted. A value of another type at that id throws ClassCastException, and any
    // other id returns false with nothing stored.
    if (1 == variableId) {
      setViewModel((StickerPackDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable StickerPackDetailViewModel ViewModel) {
    // No dirty bit is set and no rebind is requested, so assigning a new model leaves
    // hasPendingBindings unchanged.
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
  // all bits set: everything needs binding initially
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

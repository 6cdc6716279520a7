/*
 * Concrete binding for the home layout: mapBindings finds sixteen views in one pass, fifteen go to
 * the parent constructor and the root LinearLayout stays here. The static table ties each view id
 * to its array slot, and the constructor casts every slot to the type the parent expects.
 * executeBindings writes nothing to the views; it only clears the dirty flags that invalidateAll
 * sets and hasPendingBindings reads.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenneza.diyemoji.emojisticker.R;
import com.zenneza.diyemoji.emojisticker.ui.home.HomeViewModel;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the array slot mapBindings fills, for example R.id.edt_search to 1, which
    // the constructor then casts to EditText; slot 0 is left for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edt_search, 1);
    sViewsWithIds.put(R.id.iv_clear, 2);
    sViewsWithIds.put(R.id.ll_emoji, 3);
    sViewsWithIds.put(R.id.cl_create, 4);
    sViewsWithIds.put(R.id.rl_create, 5);
    sViewsWithIds.put(R.id.rl_photo_create, 6);
    sViewsWithIds.put(R.id.g1, 7);
    sViewsWithIds.put(R.id.rl_create_emoji_maker, 8);
    sViewsWithIds.put(R.id.ll_create, 9);
    sViewsWithIds.put(R.id.rl_suggest, 10);
    sViewsWithIds.put(R.id.tv_suggest, 11);
    sViewsWithIds.put(R.id.tv_view_all, 12);
    sViewsWithIds.put(R.id.rv_suggest, 13);
    sViewsWithIds.put(R.id.rv_search, 14);
    sViewsWithIds.put(R.id.linear_not_found, 15);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FragmentHomeBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree under root and returns an array of sixteen slots, one more than
    // the highest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.EditText) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so later lookups on that view can find it.
    setRootTag(root);
    // Field initializers have already set mDirtyFlags to all ones; this call replaces that with
    // 0x2 and asks for a rebind, so the binding reports pending work until executeBindings runs.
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

  /**
   * Only stores the reference; nothing here marks flags dirty or requests a rebind.
   */
  public void setViewModel(@Nullable HomeViewModel ViewModel) {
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 1 is the only one accepted; any other id returns false so the caller knows the
    // variable does not belong to this layout.
    if (1 == variableId) {
      setViewModel((HomeViewModel) variable);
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

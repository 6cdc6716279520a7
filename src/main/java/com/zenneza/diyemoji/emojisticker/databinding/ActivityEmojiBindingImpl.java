/*
 * Builds the editor screen's binding. mapBindings gathers 40 views into slots guided by the id
 * table, and the constructor passes them on in the base class's parameter order. Slots 1 and 2
 * have no id entry; they are the two views whose tags the constructor clears afterwards. The only
 * variable is a view model, kept by setViewModel. Nothing is observed, so executeBindings only
 * clears the dirty flags.
 */
package com.zenneza.diyemoji.emojisticker.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenneza.diyemoji.emojisticker.R;

public class ActivityEmojiBindingImpl extends ActivityEmojiBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Ids fill slots 3 to 39. Slot 0 is the root, and slots 1 and 2 carry no id entry.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ic_draw, 3);
    sViewsWithIds.put(R.id.banner, 4);
    sViewsWithIds.put(R.id.rl_create_emoji, 5);
    sViewsWithIds.put(R.id.rl_header, 6);
    sViewsWithIds.put(R.id.rl_header_emoji, 7);
    sViewsWithIds.put(R.id.iv_back, 8);
    sViewsWithIds.put(R.id.tv_create, 9);
    sViewsWithIds.put(R.id.ll_header_draw, 10);
    sViewsWithIds.put(R.id.rl_back_draw, 11);
    sViewsWithIds.put(R.id.rl_draw, 12);
    sViewsWithIds.put(R.id.iv_draw, 13);
    sViewsWithIds.put(R.id.rl_eraser, 14);
    sViewsWithIds.put(R.id.iv_eraser, 15);
    sViewsWithIds.put(R.id.rl_finish_draw, 16);
    sViewsWithIds.put(R.id.g1, 17);
    sViewsWithIds.put(R.id.rl_emoji, 18);
    sViewsWithIds.put(R.id.stickerView, 19);
    sViewsWithIds.put(R.id.rl_lock, 20);
    sViewsWithIds.put(R.id.iv_lock_emoji, 21);
    sViewsWithIds.put(R.id.rl_delete, 22);
    sViewsWithIds.put(R.id.iv_delete_emoji, 23);
    sViewsWithIds.put(R.id.rl_options, 24);
    sViewsWithIds.put(R.id.rl_recent, 25);
    sViewsWithIds.put(R.id.iv_option, 26);
    sViewsWithIds.put(R.id.tv_option, 27);
    sViewsWithIds.put(R.id.rv_options, 28);
    sViewsWithIds.put(R.id.ll_options, 29);
    sViewsWithIds.put(R.id.rl_option_header, 30);
    sViewsWithIds.put(R.id.iv_refresh, 31);
    sViewsWithIds.put(R.id.iv_more, 32);
    sViewsWithIds.put(R.id.iv_flip_horizontal, 33);
    sViewsWithIds.put(R.id.iv_flip_vertical, 34);
    sViewsWithIds.put(R.id.view1, 35);
    sViewsWithIds.put(R.id.rv_icon, 36);
    sViewsWithIds.put(R.id.vp_icon, 37);
    sViewsWithIds.put(R.id.drawing_view, 38);
    sViewsWithIds.put(R.id.ll_banner, 39);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityEmojiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 40 slots cover indices 0 to 39: the root, the two unlisted views and the 37 table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
  }
  private ActivityEmojiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order is the base constructor's, not slot order: the first argument is slot 4, which the
    // table gives to R.id.banner. Each cast must match the layout's view type, or construction
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[4]
        , (android.widget.FrameLayout) bindings[2]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_view.DrawingView) bindings[38]
        , (androidx.constraintlayout.widget.Guideline) bindings[17]
        , (android.view.View) bindings[3]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[33]
        , (android.widget.ImageView) bindings[34]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.LinearLayout) bindings[39]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[22]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[18]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[16]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[20]
        , (android.widget.RelativeLayout) bindings[30]
        , (android.widget.RelativeLayout) bindings[24]
        , (android.widget.RelativeLayout) bindings[25]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (androidx.recyclerview.widget.RecyclerView) bindings[28]
        , (com.zenneza.diyemoji.emojisticker.utils.custom_sticker.StickerView) bindings[19]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[27]
        , (android.view.View) bindings[35]
        , (androidx.viewpager2.widget.ViewPager2) bindings[37]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags on the root and on the two views mapped without id entries, so other
    // code sees null tags on them.
    this.mboundView0.setTag(null);
    this.rlCreateDraw.setTag(null);
    this.bannerContainerView.setTag(null);
    // setRootTag lets the root view lead back to this binding object.
    setRootTag(root);
    // mDirtyFlags holds all bits once the fields are initialized. This call replaces it with a
    // single flag, still nonzero, and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A nonzero value means a rebind is pending until executeBindings resets it to 0.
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
    // Variable id 1 is the only one accepted, and its value must be an EmojiViewModel or the cast
    // throws. Any other id returns false.
    if (1 == variableId) {
      setViewModel((com.zenneza.diyemoji.emojisticker.ui.emoji.EmojiViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenneza.diyemoji.emojisticker.ui.emoji.EmojiViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count is 0, so no field change
    // ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // No view receives a value here; resetting the flags only marks the binding as current for
    // hasPendingBindings.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Runs a three-page onboarding pager with page dots, a next button, a final "get started" label
 * and a native ad frame that can show only on the last page. initView loads the native and
 * interstitial ads, fills the page list and registers a page callback that sets which controls are
 * visible, redraws the dots and logs one view event per page. bindViewModel wires the two
 * controls: both move forward one page, and on the last page the label shows the interstitial,
 * then opens the main or permission screen based on a stored flag and finishes. Back closes the
 * whole task.
 */
package com.zenneza.diyemoji.emojisticker.ui.intro

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.IntroModel
import com.zenneza.diyemoji.emojisticker.databinding.ActivityIntroBinding
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.permission.ReskinPermissionActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.CheckInternet
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass

class ReskinIntroActivity : BaseActivity<IntroViewModel, ActivityIntroBinding>() {
    /**
     * Rebuilt from scratch on every addBottomDots call and always holds three dot views.
     */
    private var dots: Array<ImageView?>? = null
    private lateinit var reskinIntroAdapter: ReskinIntroAdapter
    private val listIntro: MutableList<IntroModel> = ArrayList()
    /**
     * Counts selections of middle pages, so that selecting page 0 redraws the dots only after the
     * user has visited a later page; until then the dots drawn in initView are kept.
     */
    private var count = 0
    
    private var nativeManager: NativeManager? = null
    
    override fun getContentView(): Int = R.layout.activity_intro
    override fun initView() {
        nativeManager = AdsUtils.loadNativeAds(
            this,
            this,
            AdmobApi.getInstance().listIDNativeIntro,
            mDataBinding.frNativeIntro,
            R.layout.shimmer_native_small_with_button_bellow,
            R.layout.native_small_ads_with_button_bellow,
            SharePrefRemote.get_config(this, SharePrefRemote.native_intro)
        )
        // Hidden right after loading so the ad frame stays invisible until the last page is
        // selected.
        mDataBinding.frNativeIntro.visibility = View.INVISIBLE
        AdsUtils.loadInterIntro(this)
        
        listIntro.add(IntroModel(R.drawable.image_intro1, resources.getString(R.string.Welcome_to_Your_Emoji_Art), resources.getString(R.string.Express_yourself_with_custom)))
        listIntro.add(IntroModel(R.drawable.image_intro2, resources.getString(R.string.Start_Your_Sticker_Journey), resources.getString(R.string.Create_personalized_emojis)))
        listIntro.add(IntroModel(R.drawable.image_intro3, resources.getString(R.string.Sticker_and_Emoji_Joy), resources.getString(R.string.Enjoy_making_unique_stickers)))
        
        // Draws the first dot as selected before the adapter is attached.
        addBottomDots(0)
        reskinIntroAdapter = ReskinIntroAdapter(listIntro)
        mDataBinding.viewpager.adapter = reskinIntroAdapter
        // With three pages the limit is 3, which keeps every page built while swiping.
        mDataBinding.viewpager.offscreenPageLimit = listIntro.size
        mDataBinding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Pages are handled as first, last or other; with three pages the last branch is
                // used only for position 1.
                if (position == 0) {
                    if (count > 0) {
                        addBottomDots(position)
                    }
                    mDataBinding.frNativeIntro.visibility = View.INVISIBLE
                    mDataBinding.btnNext.visibility = View.VISIBLE
                    mDataBinding.tvNext.visibility = View.INVISIBLE
                    EventTracking.logEvent(this@ReskinIntroActivity, "Onboarding1_view")
                } else if (position == listIntro.size - 1) {
                    addBottomDots(position)
                    mDataBinding.tvNext.visibility = View.VISIBLE
                    mDataBinding.tvNext.text = resources.getString(R.string.get_started)
                    // This makes the frame visible, but the check below sets its final visibility:
                    // it stays visible only when consent was given, the native_intro config is on
                    // and the network is up.
                    mDataBinding.frNativeIntro.visibility = View.VISIBLE
                    mDataBinding.btnNext.visibility = View.GONE
                    if (AdsConsentManager.getConsentResult(this@ReskinIntroActivity) &&
                        SharePrefRemote.get_config(this@ReskinIntroActivity, SharePrefRemote.native_intro) &&
                        CheckInternet.haveNetworkConnection(this@ReskinIntroActivity)) {
                        Log.d("xxxxx","VISIBLE")
                        mDataBinding.frNativeIntro.visibility = View.VISIBLE
                    } else {
                        Log.d("xxxxx","INVISIBLE")
                        mDataBinding.frNativeIntro.visibility = View.INVISIBLE
                    }
                    EventTracking.logEvent(this@ReskinIntroActivity, "Onboarding3_view")
                } else {
                    count++
                    addBottomDots(position)
                    mDataBinding.tvNext.visibility = View.INVISIBLE
                    mDataBinding.frNativeIntro.visibility = View.INVISIBLE
                    mDataBinding.btnNext.visibility = View.VISIBLE
                    EventTracking.logEvent(this@ReskinIntroActivity, "Onboarding2_view")
                }
            }
        })
    }
    override fun bindViewModel() {
        mDataBinding.btnNext.setOnClickListener {
            // getItem(1) is the next index, so on page 1 it gives 2, which is below 3, and the
            // pager moves to page 2; btnNext is GONE on the last page.
            if (getItem(1) < listIntro.size) {
                mDataBinding.viewpager.setCurrentItem(getItem(1))
            }
        }
        // On the last page getItem(1) is 2 + 1 = 3, which equals the list size, so the
        // interstitial branch runs instead of a page change.
        mDataBinding.tvNext.tapAndCheckInternet {
            if (getItem(1) < listIntro.size) {
                mDataBinding.viewpager.setCurrentItem(getItem(1))
            } else {
                AdsUtils.showInterIntro(this, object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        // The stored value is cast to a nullable Boolean and null counts as false,
                        // so a user with no saved flag goes to the permission screen.
                        if ((LocalStorageUtils.readData(this@ReskinIntroActivity, "KEY_PERMISSION_SCREEN_SHOWED") as Boolean?) ?: false) {
                            showActivity(MainActivity::class.java)
                        } else {
                            showActivity(ReskinPermissionActivity::class.java)
                        }
                        // Finishing after the launch keeps the intro from being returned to with
                        // back.
                        finish()
                        EventTracking.logEvent(this@ReskinIntroActivity, "onboarding3_get_started_click")
                    }
                })
            }
        }
    }
    override fun onBackPressed() {
        // finishAffinity closes this activity and the ones below it in the task, so back leaves
        // onboarding rather than going to the previous page.
        finishAffinity()
    }
    
    /**
     * Returns the pager's current index plus the given offset, without bounds checking; callers
     * compare the result to the list size.
     */
    private fun getItem(i: Int): Int {
        return mDataBinding.viewpager.currentItem + i
    }
    
    /**
     * Clears the dot container and adds three new ImageViews with pixel margins of 8 on each side.
     * Only the dot whose index equals currentPage gets the selected drawable, so a page index
     * outside 0 to 2 leaves every dot unselected.
     */
    private fun addBottomDots(currentPage: Int) {
        if (mDataBinding.linearDots != null) mDataBinding.linearDots.removeAllViews()
        dots = arrayOfNulls(3)
        for (i in 0..2) {
            dots!![i] = ImageView(this)
            if (i == currentPage) {
                dots!![i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_select))
            } else {
                dots!![i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_not_select))
            }
            val params =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            params.setMargins(8, 0, 8, 0)
            mDataBinding.linearDots.addView(dots!![i], params)
        }
    }
    
    /**
     * Supplies the IntroViewModel class to the base activity's createViewModel hook.
     */
    override fun createViewModel(): Class<IntroViewModel> {
        return IntroViewModel::class.java
    }
    
    /**
     * Both fragment hooks are empty here, because this screen moves through the pager and activity
     * launches only.
     */
    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {
    }
    
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }
}

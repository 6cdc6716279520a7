/*
 * Runs a three-page onboarding pager that also drives ad display and analytics events. initView
 * loads a native ad into frNativeIntro and hides it, preloads an interstitial, fills listIntro and
 * registers a page callback. On each page change the callback redraws the dots, switches between
 * the next button and the text control, and logs a view event. The native ad is revealed only on
 * the last page. From that page, the text control shows the interstitial, then opens the main or
 * permission screen depending on a stored flag.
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
import com.zenneza.diyemoji.emojisticker.databinding.ActivityIntroAbtestBinding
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

class IntroAbTestActivity : BaseActivity<IntroViewModel, ActivityIntroAbtestBinding>() {
    /**
     * Replaced with a new array on every addBottomDots call and holds the three dot views last
     * added to linearDots.
     */
    private lateinit var dots: Array<ImageView?>
    private val listIntro = mutableListOf<IntroModel>()
    /**
     * Incremented each time a middle page is selected; page 0 redraws its dots only once this is
     * above zero, otherwise it relies on the addBottomDots(0) call in initView.
     */
    private var count = 0
    private lateinit var reskinIntroAdapter: ReskinIntroAdapter
    private var nativeManager: NativeManager? = null
    override fun getContentView() = R.layout.activity_intro_abtest

    override fun initView() {

        Log.d("xxxxx", "trang 1")
        // The remote native_intro flag is passed into the loader along with the shimmer and ad
        // layouts.
        nativeManager = AdsUtils.loadNativeAds(
            this,
            this,
            AdmobApi.getInstance().listIDNativeIntro,
            mDataBinding.frNativeIntro,
            R.layout.shimmer_native_small_with_button_bellow,
            R.layout.native_small_ads_with_button_bellow,
            SharePrefRemote.get_config(
                this, SharePrefRemote.native_intro
            )
        )
        // INVISIBLE, unlike GONE, keeps the container's space in the layout, so the pages do not
        // shift when the ad is revealed on the last page.
        mDataBinding.frNativeIntro.visibility = View.INVISIBLE

        // Preloads the interstitial that is shown when leaving from the last page.
        AdsUtils.loadInterIntro(this)

        // The order of these entries matters, because the page callback treats index 0 and the
        // last index as special.
        listIntro.add(
            IntroModel(
                R.drawable.image_intro1,
                resources.getString(R.string.Welcome_to_Your_Emoji_Art),
                resources.getString(R.string.Express_yourself_with_custom)
            )
        )
        listIntro.add(
            IntroModel(
                R.drawable.image_intro2,
                resources.getString(R.string.Start_Your_Sticker_Journey),
                resources.getString(R.string.Create_personalized_emojis)
            )
        )
        listIntro.add(
            IntroModel(
                R.drawable.image_intro3,
                resources.getString(R.string.Sticker_and_Emoji_Joy),
                resources.getString(R.string.Enjoy_making_unique_stickers)
            )
        )
        // Draws the initial dots with page 0 selected, before any page event arrives.
        addBottomDots(0)

        reskinIntroAdapter = ReskinIntroAdapter(listIntro)
        mDataBinding.viewpager.adapter = reskinIntroAdapter
        // With a limit equal to the page count, all three pages stay created while swiping.
        mDataBinding.viewpager.offscreenPageLimit = listIntro.size
        mDataBinding.viewpager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // With three pages, the last index is 2, so only position 1 reaches the else
                    // branch. Position 0 is tested first, so a one-page list would never reach the
                    // last-page branch.
                    when (position) {
                        0 -> {
                            Log.d("xxxxx", "trang 1")
                            if (count > 0) {
                                addBottomDots(position)
                            }
                            mDataBinding.frNativeIntro.visibility = View.INVISIBLE

                            mDataBinding.btnNext.visibility = View.VISIBLE
                            mDataBinding.tvNext.visibility = View.INVISIBLE
                            EventTracking.logEvent(this@IntroAbTestActivity,"Onboarding1_view")
                        }

                        listIntro.size - 1 -> {
                            Log.d("xxxxx", "trang 3")
                            addBottomDots(position)
                            mDataBinding.tvNext.visibility = View.VISIBLE
                            mDataBinding.tvNext.text = resources.getString(R.string.get_started)
                            mDataBinding.btnNext.visibility = View.GONE
                            // The ad container is shown only when all three checks pass: the
                            // consent result, the remote native_intro flag and a network
                            // connection.
                            if (AdsConsentManager.getConsentResult(this@IntroAbTestActivity) && SharePrefRemote.get_config(
                                    this@IntroAbTestActivity,
                                    SharePrefRemote.native_intro
                                ) && CheckInternet.haveNetworkConnection(
                                    this@IntroAbTestActivity
                                )
                            ) {
                                Log.d("xxxxx", "VISIBLE")
                                mDataBinding.frNativeIntro.visibility = View.VISIBLE
                            } else {
                                Log.d("xxxxx", "INVISIBLE")
                                mDataBinding.frNativeIntro.visibility = View.INVISIBLE
                            }

                            EventTracking.logEvent(this@IntroAbTestActivity,"Onboarding3_view")
                        }

                        else -> {
                            Log.d("xxxxx", "trang 2")

                            count++
                            addBottomDots(position)
                            mDataBinding.tvNext.visibility = View.INVISIBLE
                            mDataBinding.frNativeIntro.visibility = View.INVISIBLE

                            mDataBinding.btnNext.visibility = View.VISIBLE
                            EventTracking.logEvent(this@IntroAbTestActivity,"Onboarding2_view")
                        }
                    }
                }
            })
    }

    override fun bindViewModel() {

        mDataBinding.btnNext.setOnClickListener {
            // Guards against moving past the last index; on that page btnNext is GONE anyway.
            if (mDataBinding.viewpager.currentItem < listIntro.size - 1) {
                mDataBinding.viewpager.setCurrentItem(getItem(1))
            }
        }

        // On the last page, navigation happens only inside onNextAction after the interstitial
        // flow, not directly on tap.
        mDataBinding.tvNext.tapAndCheckInternet {
            if (mDataBinding.viewpager.currentItem < listIntro.size - 1) {
                mDataBinding.viewpager.setCurrentItem(getItem(1))
            } else {
                AdsUtils.showInterIntro(this, object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        val isPermissionShowed = LocalStorageUtils.readData(
                            this@IntroAbTestActivity, "KEY_PERMISSION_SCREEN_SHOWED"
                        )
                        // Comparing with true sends both null and false to the permission screen.
                        if (isPermissionShowed == true) {
                            showActivity(MainActivity::class.java)
                        } else {
                            showActivity(ReskinPermissionActivity::class.java)
                        }
                        // Finishing removes the intro from the back stack, so back from the next
                        // screen does not return here.
                        finish()
                        EventTracking.logEvent(this@IntroAbTestActivity,"onboarding3_get_started_click")
                    }
                })
            }
        }
    }

    override fun createViewModel(): Class<IntroViewModel> {
        return IntroViewModel::class.java
    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {
    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    /**
     * Back closes every activity in the task instead of going to the previous page.
     */
    override fun onBackPressed() {
        finishAffinity()
    }


    /**
     * Returns an index relative to the current page; for example, current 1 with i = 1 gives 2.
     */
    private fun getItem(i: Int): Int {
        return mDataBinding.viewpager.currentItem + i
    }

    private fun addBottomDots(currentPage: Int) {
        // Old dots are cleared first so that repeated calls do not add dots on top of the previous
        // set.
        if (mDataBinding.linearDots != null) mDataBinding.linearDots.removeAllViews()
        // The fixed count of 3 matches the three entries added to listIntro in initView.
        dots = arrayOfNulls(3)
        for (i in 0 until 3) {
            dots[i] = ImageView(this)
            if (i == currentPage) {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_select))
            } else {
                dots[i]!!.setImageDrawable(resources.getDrawable(R.drawable.dot_not_select))
            }
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so the spacing does not scale with screen density.
            params.setMargins(8, 0, 8, 0)
            mDataBinding.linearDots.addView(dots[i], params)
        }
    }
}

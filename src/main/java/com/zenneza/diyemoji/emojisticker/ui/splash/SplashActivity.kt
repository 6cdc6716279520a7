/*
 * Runs the launch sequence: consent request, optional Admob start-up, remote config fetch, splash
 * ads, then hand-off to the language or no-internet screen. initView starts the chain.
 * getRemoteConfig saves fresh values into SharePrefRemote before handleOpenApp reads them.
 * handleOpenApp fetches ad IDs, may show a banner and scan it, then calls showAdsSplash. Exits go
 * through mAdCallback, either directly or via AdsSplash, or through mInterCallback; both call
 * navigateToNextScreen. The adsSplash field carries splash ad state from showAdsSplash to
 * onResume.
 */
package com.zenneza.diyemoji.emojisticker.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.amazic.ads.callback.AdCallback
import com.amazic.ads.callback.ApiCallBack
import com.amazic.ads.callback.BannerCallBack
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.Admob
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.AdsSplash
import com.amazic.ads.util.AppOpenManager
import com.amazic.ads.util.detect_test_ad.DetectTestAd
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivitySplashBinding
import com.zenneza.diyemoji.emojisticker.remote_config.Common
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.language_start.LanguageStartAbTestActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.ReskinLanguageStartActivity
import com.zenneza.diyemoji.emojisticker.ui.no_internet.ReskinNoInternetActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.CheckInternet
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.remote_update.JsonRemoteUtilsKotlin
import com.google.android.gms.ads.LoadAdError
import kotlin.reflect.KClass

class SplashActivity : BaseActivity<SplashViewModel, ActivitySplashBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_splash
    }

    override fun createViewModel(): Class<SplashViewModel> {
        return SplashViewModel::class.java
    }

    override fun bindViewModel() {

    }

    /**
     * When the launcher sends MAIN again while the app's task already holds other activities, this
     * instance is not the task root. Finishing it at once brings the existing task forward instead
     * of restarting the launch sequence on top of it.
     */
    override fun initView() {
        if (!isTaskRoot &&
            intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
            intent.action != null &&
            intent.action == Intent.ACTION_MAIN
        ) {
            finish()
            return
        }
        EventTracking.logEvent(this, "splash_open")

        AdsUtils.setOpenAppTime(System.currentTimeMillis())
        val adsConsentManager = AdsConsentManager(this)
        // The consent result decides the rest. With consent, Admob is initialized and the flow
        // continues with ads allowed. Without it, Admob stays uninitialized and, after a fixed
        // 2500 ms pause, the flow continues with isShowAd false, which makes handleOpenApp go
        // straight to navigation.
        adsConsentManager.requestUMP { hasConsent ->
            if (hasConsent) {
                Admob.getInstance().initAdmod(applicationContext)
                getRemoteConfig(true)
            } else {
                Handler().postDelayed({
                    getRemoteConfig(false)
                }, 2500)
            }
        }

    }

    /**
     * Fetches remote config, then continues whatever the outcome. Stored preferences are
     * overwritten only when the task succeeds and its result is true. A failed task, a null result
     * or false leaves the values saved on an earlier launch in place, and everything after this
     * reads from those preferences.
     */
    private fun getRemoteConfig(isShowAd: Boolean) {
        Common.initRemoteConfig { task ->
            if (task.isSuccessful) {
                val updated = task.result
                if (updated != null && updated) {
                    setRemoteConfig()
                }
            }
            // Runs after the optional save, so handleOpenApp and its ad flags see refreshed
            // values. The interstitial interval below is applied once this call returns, while the
            // ad flow started inside it continues asynchronously.
            handleOpenApp(isShowAd)
            // Read back from preferences rather than from the config task, so a failed fetch still
            // applies the last stored interval.
            val intervalAllAds = SharePrefRemote.get_config_long(this, SharePrefRemote.interval_between_interstitial)
            Admob.getInstance().setTimeInterval(intervalAllAds)

        }
    }


    /**
     * Chooses between the ad path and skipping straight to navigation. Ads need both isShowAd
     * (consent given) and a network connection; otherwise mAdCallback.onNextAction moves on at
     * once. On the ad path nothing else happens until AdmobApi calls onReady.
     */
    private fun handleOpenApp(isShowAd: Boolean) {
        if (isShowAd) {
            if (CheckInternet.haveNetworkConnection(this)) {
                AdmobApi.getInstance().init(this, getString(R.string.link_server), getString(R.string.app_id), object : ApiCallBack() {
                    override fun onReady() {
                        super.onReady()
                        // The resume app-open manager is set up only when resume IDs came back. It
                        // is then told at once to skip this activity, so a resume ad cannot show
                        // over the launch sequence.
                        if (AdmobApi.getInstance().listIDAppOpenResume.isNotEmpty()) {
                            AppOpenManager.getInstance().initApi(application)
                            AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
                        }

                        // The splash banner needs both the banner_splash flag and stored consent.
                        // After a successful load, the flow waits for an impression before
                        // starting the splash ads. A load failure skips the splash ads and
                        // navigates directly.
                        if (SharePrefRemote.get_config(this@SplashActivity, SharePrefRemote.banner_splash) && AdsConsentManager.getConsentResult(this@SplashActivity)) {
                            mDataBinding.frAds.visibility = View.VISIBLE
                            Admob.getInstance().loadBannerFloor(this@SplashActivity, AdmobApi.getInstance().getListIDByName("banner_splash"), object : BannerCallBack() {
                                override fun onAdImpression() {
                                    super.onAdImpression()
                                    val handler = Handler(Looper.getMainLooper())
                                    // Posts to the main looper 200 ms after the impression, so the
                                    // frame capture and showAdsSplash run on the UI thread after
                                    // that delay.
                                    handler.postDelayed({
                                        // Scan the rendered banner for test-ad text before showing the splash ads
                                        if (!DetectTestAd.getInstance().isTestAd(this@SplashActivity)) {
                                            val bitmap = DetectTestAd.getInstance().getBitmapFromView(mDataBinding.frAds)
                                            DetectTestAd.getInstance().imageToText(bitmap, this@SplashActivity) {
                                                showAdsSplash()
                                            }
                                        } else {
                                            showAdsSplash()
                                        }
                                    }, 200)
                                }

                                override fun onAdFailedToLoad(loadAdError: LoadAdError?) {
                                    super.onAdFailedToLoad(loadAdError)
                                    mAdCallback.onNextAction()
                                }
                            })

                        } else {
                            // With no banner, the frame is cleared and collapsed so it takes no
                            // space, and the splash ads start without waiting for an impression.
                            mDataBinding.frAds.removeAllViews()
                            mDataBinding.frAds.visibility = View.GONE
                            showAdsSplash()
                        }

                    }
                })
            } else {
                mAdCallback.onNextAction()
            }
        } else {
            mAdCallback.onNextAction()
        }
    }

    /**
     * For a detected test ad, it turns ads off and navigates. Otherwise it builds AdsSplash from
     * three stored values: the inter_splash and open_splash flags and the rate string. The
     * instance is kept in adsSplash so onResume can reach it. Both callbacks are handed over, so
     * either ad type ends in navigateToNextScreen.
     */
    internal fun showAdsSplash() {
        if (DetectTestAd.getInstance().isTestAd(this)) {
            setFalseConfigHideAds()
            mAdCallback.onNextAction()
        } else {
            var rate = SharePrefRemote.get_config_string(this, SharePrefRemote.rate_aoa_inter_splash)
            // An empty stored rate falls back to the built-in default string before it reaches
            // AdsSplash.init.
            if (rate == "") {
                rate = "30_70"
            }
            val appopenSplashAd = SharePrefRemote.get_config(this, SharePrefRemote.open_splash)
            adsSplash = AdsSplash.init(SharePrefRemote.get_config(this, SharePrefRemote.inter_splash), appopenSplashAd, rate)
            adsSplash?.showAdsSplashApi(this, mAdCallback, mInterCallback)
        }

    }


    /**
     * Property initializers run during construction, before any lifecycle callback calls initView,
     * so every path above can use this object. Together with mInterCallback it is the only caller
     * of navigateToNextScreen.
     */
    private val mAdCallback = object : AdCallback() {
        override fun onNextAction() {
            super.onNextAction()
            navigateToNextScreen()
        }
    }

    private val mInterCallback: InterCallback = object : InterCallback() {
        override fun onNextAction() {
            super.onNextAction()
            navigateToNextScreen()
        }
    }

    /**
     * Null until showAdsSplash builds it, so onResume does nothing with it before then, including
     * when ads were skipped or a test ad was found.
     */
    private var adsSplash: AdsSplash? = null

    /**
     * Without network, it opens the no-internet screen with an extra marking the splash as its
     * origin, and uses no transition animation. With network, the remote key test_native_lang
     * picks between the two language start screens. Both paths finish the splash so it leaves the
     * back stack.
     */
    private fun navigateToNextScreen() {
        if (!CheckInternet.haveNetworkConnection(this)){
            val intent = Intent(this, ReskinNoInternetActivity::class.java)
            intent.putExtra("BUNDLE_SPLASH_NO_INTERNET", "BUNDLE_SPLASH")
            startActivity(intent)
            finish()
            overridePendingTransition(0, 0)
        }else{
            if (JsonRemoteUtilsKotlin.checkRemote("test_native_lang",this)){
                val intent = Intent(this, LanguageStartAbTestActivity::class.java).apply {
                    // SINGLE_TOP keeps a second copy from being created when the target activity
                    // is already on top of the stack.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }else{
                val intent = Intent(this, ReskinLanguageStartActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
                startActivity(intent)
            }
            finish()
        }

    }

    /**
     * Empty and without a super call, so Back is ignored during the launch sequence and cannot
     * finish the splash mid-flow.
     */
    override fun onBackPressed() {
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
     * Runs on every resume, including the return from a full-screen ad or from the background. It
     * turns the resume app-open ad off for this screen again, then passes the same two callbacks
     * to adsSplash so any outcome still ends in navigation.
     */
    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity::class.java)
        adsSplash?.onCheckShowSplashWhenFail(this, mAdCallback, mInterCallback)
    }

    /**
     * Saves false for fifteen ad flags once a test ad is detected. The splash flags, native_lang,
     * banner_all and inter_intro are left as they are. AppOpenManager is not called here, so only
     * code that reads these preferences afterwards sees the change.
     */
    private fun setFalseConfigHideAds() {
        SharePrefRemote.set_config(this, SharePrefRemote.native_per, false)
        SharePrefRemote.set_config(this, SharePrefRemote.native_intro, false)
        SharePrefRemote.set_config(this, SharePrefRemote.appopen_resume, false)
        SharePrefRemote.set_config(this, SharePrefRemote.collapse_banner, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_home, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_suggest, false)
        SharePrefRemote.set_config(this, SharePrefRemote.rewarded_create_emoji, false)
        SharePrefRemote.set_config(this, SharePrefRemote.rewarded_suggest, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_save, false)
        SharePrefRemote.set_config(this, SharePrefRemote.native_success, false)
        SharePrefRemote.set_config(this, SharePrefRemote.native_creation, false)
        SharePrefRemote.set_config(this, SharePrefRemote.native_item, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_success, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_creation, false)
        SharePrefRemote.set_config(this, SharePrefRemote.inter_edit, false)
    }

    /**
     * Copies each fetched remote value into SharePrefRemote under the same key, so later reads use
     * preferences instead of the live config. Booleans, longs and strings each go through their
     * typed setter. The remote_ab_test string is also logged and passed to
     * JsonRemoteUtilsKotlin.jsonToMap.
     */
    private fun setRemoteConfig() {
        SharePrefRemote.set_config(this, SharePrefRemote.banner_splash, Common.getRemoteConfigBoolean(SharePrefRemote.banner_splash))
        SharePrefRemote.set_config(this, SharePrefRemote.open_splash, Common.getRemoteConfigBoolean(SharePrefRemote.open_splash))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_splash, Common.getRemoteConfigBoolean(SharePrefRemote.inter_splash))
        SharePrefRemote.set_config(this, SharePrefRemote.native_lang, Common.getRemoteConfigBoolean(SharePrefRemote.native_lang))
        SharePrefRemote.set_config(this, SharePrefRemote.native_per, Common.getRemoteConfigBoolean(SharePrefRemote.native_per))
        SharePrefRemote.set_config(this, SharePrefRemote.native_intro, Common.getRemoteConfigBoolean(SharePrefRemote.native_intro))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_intro, Common.getRemoteConfigBoolean(SharePrefRemote.inter_intro))
        SharePrefRemote.set_config(this, SharePrefRemote.appopen_resume, Common.getRemoteConfigBoolean(SharePrefRemote.appopen_resume))
        SharePrefRemote.set_config(this, SharePrefRemote.banner_all, Common.getRemoteConfigBoolean(SharePrefRemote.banner_all))
        SharePrefRemote.set_config(this, SharePrefRemote.collapse_banner, Common.getRemoteConfigBoolean(SharePrefRemote.collapse_banner))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_home, Common.getRemoteConfigBoolean(SharePrefRemote.inter_home))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_suggest, Common.getRemoteConfigBoolean(SharePrefRemote.inter_suggest))
        SharePrefRemote.set_config(this, SharePrefRemote.rewarded_create_emoji, Common.getRemoteConfigBoolean(SharePrefRemote.rewarded_create_emoji))
        SharePrefRemote.set_config(this, SharePrefRemote.rewarded_suggest, Common.getRemoteConfigBoolean(SharePrefRemote.rewarded_suggest))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_save, Common.getRemoteConfigBoolean(SharePrefRemote.inter_save))
        SharePrefRemote.set_config(this, SharePrefRemote.native_success, Common.getRemoteConfigBoolean(SharePrefRemote.native_success))
        SharePrefRemote.set_config(this, SharePrefRemote.native_creation, Common.getRemoteConfigBoolean(SharePrefRemote.native_creation))
        SharePrefRemote.set_config(this, SharePrefRemote.native_item, Common.getRemoteConfigBoolean(SharePrefRemote.native_item))
        SharePrefRemote.set_config_long(this, SharePrefRemote.interval_between_interstitial, Common.getRemoteConfigLong(SharePrefRemote.interval_between_interstitial))
        SharePrefRemote.set_config_long(this, SharePrefRemote.interval_interstitial_from_start, Common.getRemoteConfigLong(SharePrefRemote.interval_interstitial_from_start))
        SharePrefRemote.set_config_string(this, SharePrefRemote.rate_aoa_inter_splash, Common.getRemoteConfigString(SharePrefRemote.rate_aoa_inter_splash))
        SharePrefRemote.set_config_long(this, SharePrefRemote.collap_reload_interval, Common.getRemoteConfigLong(SharePrefRemote.collap_reload_interval))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_success, Common.getRemoteConfigBoolean(SharePrefRemote.inter_success))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_creation, Common.getRemoteConfigBoolean(SharePrefRemote.inter_creation))
        SharePrefRemote.set_config(this, SharePrefRemote.inter_edit, Common.getRemoteConfigBoolean(SharePrefRemote.inter_edit))
        SharePrefRemote.set_config_string(this, "remote_ab_test", Common.getRemoteConfigString("remote_ab_test"))
        Log.d("xxxxx", "valueAbTest: ${SharePrefRemote.get_config_string(this,"remote_ab_test")}")
        JsonRemoteUtilsKotlin.jsonToMap(SharePrefRemote.get_config_string(this,"remote_ab_test"),this)
        // Negative intervals are ignored and leave AdsUtils unchanged: -1 skips the setter, while
        // 0 is applied. The same rule holds for the interval from start below.
        val collapseInterval = SharePrefRemote.get_config_long(this, SharePrefRemote.collap_reload_interval)
        if (collapseInterval >= 0) {
            AdsUtils.setTimeIntervalCollapse(collapseInterval)
        }
        // Applies the freshly saved appopen_resume flag to AppOpenManager right away, turning
        // resume ads off when it is false and on when it is true.
        if (!SharePrefRemote.get_config(this, SharePrefRemote.appopen_resume)) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance().enableAppResume()
        }
        val intervalFromStart = SharePrefRemote.get_config_long(this, SharePrefRemote.interval_interstitial_from_start)
        if (intervalFromStart >= 0) {
            AdsUtils.setDURATION_TO_FIRST_INTER_AD(intervalFromStart)
        }

    }

}

/*
 * Shows the first-run language picker with a native ad and an optional banner, then saves the
 * chosen locale and opens the intro screen. The view model builds the list and posts the current
 * code and name; observers copy these into codeLang and nameLang, which the confirm button later
 * reads. Tapping a row sends the item to the view model, which posts it back to the adapter and to
 * those fields, and enables the confirm button. Confirming stores the locale, sets the
 * "check_icon_tick" flag, logs the choice and finishes the whole task, so this screen can't be
 * reached again with back.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_start

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.AdsConsentManager
import com.amazic.ads.util.manager.banner.BannerBuilder
import com.amazic.ads.util.manager.banner.BannerManager
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.LanguageModel
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageStartAbtestBinding
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.intro.ReskinIntroActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass

class LanguageStartAbTestActivity :
    BaseActivity<LanguageStartAbTestViewModel, ActivityLanguageStartAbtestBinding>() {
    private lateinit var reskinLanguageStartAdapter: ReskinLanguageStartAdapter
    private var bannerManager: BannerManager? = null
    private var nativeManager: NativeManager? = null
    /**
     * Defaults used until the view model's posted values arrive, so a confirm before then saves
     * English.
     */
    private var langDevice = "en"
    private var codeLang = "en"
    private var nameLang = "English"

    override fun initView() {
        if (SharePrefRemote.get_config(this, "check_icon_tick")) {
            mDataBinding.ivSelect.isEnabled = true
            mDataBinding.ivSelect.alpha = 1f
        } else {
            mDataBinding.ivSelect.isEnabled = false
            mDataBinding.ivSelect.alpha = 0.6f
        }

        EventTracking.logEvent(this, "language_fo_open")
        loadBanner()
        nativeManager = AdsUtils.loadNativeAds(
            this,
            this,
            AdmobApi.getInstance().getListIDNativeLanguage(),
            mDataBinding.frNative,
            R.layout.shimmer_native_small_with_button_bellow,
            R.layout.native_custom_language_small,
            SharePrefRemote.get_config(
                this,
                SharePrefRemote.native_lang
            )
        )
        // With no NativeManager returned, the native frame is hidden so it leaves no empty space.
        if (nativeManager == null) {
            mDataBinding.frNative.visibility = View.GONE
        }
        val layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and is filled by the languages observer below; a row click is
        // the only way, besides the flag above, that confirm becomes enabled.
        reskinLanguageStartAdapter = ReskinLanguageStartAdapter(
            this, ArrayList()
        ) { item: LanguageModel, _: Int ->
            // on Language item click
            mViewModel.setSelectedLanguage(item)

            mDataBinding.ivSelect.isEnabled = true
            mDataBinding.ivSelect.alpha = 1f
        }
        mDataBinding.rvLanguage.setLayoutManager(layoutManager)
        mDataBinding.rvLanguage.setAdapter(reskinLanguageStartAdapter)

        // Observe ViewModel

        // listLanguage
        mViewModel.languages.observe(this) { languages: List<LanguageModel> ->
            reskinLanguageStartAdapter.updateData(languages)
        }
        //langDevice
        mViewModel.langDevice.observe(this) {
            langDevice = it
        }
        // codeLang
        mViewModel.codeLang.observe(this) {
            codeLang = it
        }
        // nameLang
        mViewModel.nameLanguage.observe(this) {
            nameLang = it
        }
        // Called after the observers are attached; first() uses postValue, so the list and the
        // code and name reach the observers on a later main-thread pass, not during this call.
        mViewModel.first(this)

        // selectedLanguage changes only through setSelectedLanguage, so this observer fires on row
        // clicks and keeps the adapter's highlight in step with the view model.
        mViewModel.selectedLanguage.observe(this
        ) { item: LanguageModel ->
            reskinLanguageStartAdapter.setSelectedLanguage(item)
        }

        mDataBinding.ivSelect.tapAndCheckInternet {
            SharePrefRemote.set_config(this, "check_icon_tick", true)
            val bundle = Bundle()
            bundle.putString("language_choose", nameLang)
            EventTracking.logEvent(this, "language_fo_save_click",bundle)
            // codeLang holds the last clicked item's code, or the initial code from first() if
            // nothing was clicked.
            SystemUtil.saveLocale(baseContext, codeLang)
            SharePrefUtils.language2(baseContext)
            showActivity(
                ReskinIntroActivity::class.java
            )
            // Clears this activity and any below it in the task, so back from the intro screen
            // does not return here.
            finishAffinity()
        }
    }

    /**
     * Back closes the whole task instead of returning to any earlier screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }


    override fun createViewModel(): Class<LanguageStartAbTestViewModel> {
        return LanguageStartAbTestViewModel::class.java
    }

    override fun getContentView(): Int {
        return R.layout.activity_language_start_abtest
    }


    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }


    private fun loadBanner() {
        // The banner needs both the banner_all remote flag and a true consent result; if either is
        // false the frame is hidden.
        if (SharePrefRemote.get_config(this, SharePrefRemote.banner_all) && AdsConsentManager.getConsentResult(this)) {
            mDataBinding.frAds.visibility = View.VISIBLE
            bannerManager = BannerManager(
                BannerBuilder(this, this)
                    .isIdApi()
            )
        } else {
            mDataBinding.frAds.visibility = View.GONE
        }
    }


    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }

    override fun bindViewModel() {
    }
}

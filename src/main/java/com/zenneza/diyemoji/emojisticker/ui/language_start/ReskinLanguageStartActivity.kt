/*
 * Runs the first-start language picker: it loads a native ad into the frame above the list, fills
 * a RecyclerView from the view model's language LiveData and keeps the current code and name in
 * fields. Taps on rows go to the view model, and its selectedLanguage value flows back into the
 * adapter to redraw the highlight. All observers are attached before mViewModel.first(this) is
 * called. The select button saves the chosen locale, opens IntroAbTestActivity and clears the
 * task.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_start

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageStartBinding
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.intro.IntroAbTestActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass

class ReskinLanguageStartActivity : BaseActivity<LanguageStartViewModel, ActivityLanguageStartBinding>() {
    private lateinit var reskinLanguageStartAdapter: ReskinLanguageStartAdapter

          /**
           * These start as English and are replaced only by the observers below. If the view model
           * never posts codeLang or nameLanguage, the save tap stores "en" and logs "English".
           */
          private var langDevice = "en"
          private var codeLang = "en"
          private var nameLang = "English"
    private var nativeManager: NativeManager? = null

    override fun getContentView(): Int {
        return R.layout.activity_language_start
    }

    override fun initView() {
        EventTracking.logEvent(this, "language_fo_open")
        val nativeAdsList = AdmobApi.getInstance().getListIDNativeLanguage()
        val nativeFrameLayout: FrameLayout = mDataBinding.frNative
        // The native_lang remote config value is passed along with the ad ids, the container, and
        // the shimmer and ad layouts.
        nativeManager =
            AdsUtils.loadNativeAds(
                this,
                this,
                nativeAdsList,
                nativeFrameLayout,
                R.layout.shimmer_native_large_with_button_bellow,
                R.layout.native_large_ads_with_button_bellow,
                SharePrefRemote.get_config(
                    this,
                    SharePrefRemote.native_lang
                )
            )

        // When no manager comes back, the ad frame is hidden so it leaves no blank space above the
        // list.
        if (nativeManager == null) {
            mDataBinding.frNative.visibility = View.GONE
        }
        val linearLayoutManager = LinearLayoutManager(this)
        // The tap only forwards the language to the view model, and the index is ignored. The
        // highlight changes later, through the selectedLanguage observer, not inside the adapter.
        reskinLanguageStartAdapter = ReskinLanguageStartAdapter(this, ArrayList()) { language, index ->
            mViewModel.setSelectedLanguage(language)
        }
        mDataBinding.rvLanguage.layoutManager = linearLayoutManager
        mDataBinding.rvLanguage.adapter = reskinLanguageStartAdapter
        mViewModel
            .languages
            .observe(this) { languages ->
                reskinLanguageStartAdapter.updateData(languages)
            }
        mViewModel
            .langDevice
            .observe(this) { lang ->
                langDevice = lang
            }

        mViewModel
            .codeLang
            .observe(this) { lang ->
                codeLang = lang
            }

        mViewModel
            .nameLanguage
            .observe(this) { lang ->
                nameLang = lang
            }

        mViewModel.first(this)

        mViewModel.selectedLanguage.observe(this) { selectedLanguage ->
            reskinLanguageStartAdapter.setSelectedLanguage(selectedLanguage)
        }
        // The locale is saved before the next screen opens, so that screen starts with codeLang.
        // finishAffinity removes this activity and any beneath it, so back cannot return to the
        // picker.
        mDataBinding.ivSelect.tapAndCheckInternet {
            val params: Bundle = Bundle()
            params.putString("language_choose", nameLang)
            EventTracking.logEvent(this, "language_fo_save_click", params)
            SystemUtil.saveLocale(baseContext, codeLang)
            SharePrefUtils.language2(baseContext);
            showActivity(IntroAbTestActivity::class.java)
            finishAffinity()
        }
    }

    override fun bindViewModel() {

    }

    override fun createViewModel(): Class<LanguageStartViewModel> {
        return LanguageStartViewModel::class.java

    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    /**
     * Back closes the whole task instead of going to a previous screen.
     */
    override fun onBackPressed() {
        finishAffinity()
    }

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    }
}

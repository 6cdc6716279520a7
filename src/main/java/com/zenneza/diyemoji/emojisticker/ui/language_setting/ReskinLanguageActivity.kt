/*
 * Shows the language picker by wiring a RecyclerView to LanguageViewModel and mirroring its code
 * and name LiveData into local fields. Row taps go to the view model, which pushes the choice back
 * to the adapter through selectedLanguage. Confirming saves the chosen code as the locale and
 * restarts at MainActivity.
 */
package com.zenneza.diyemoji.emojisticker.ui.language_setting

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityLanguageBinding
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass

class ReskinLanguageActivity : BaseActivity<LanguageViewModel, ActivityLanguageBinding>() {

    private lateinit var reskinLanguageAdapter: ReskinLanguageAdapter
    /**
     * These defaults are used if confirm is tapped before the view model's posted values have
     * arrived.
     */
    private var langDevice = "en"
    private var codeLang= "en"
    private var nameLang = "English"

    override fun getContentView() = R.layout.activity_language

    override fun createViewModel() = LanguageViewModel::class.java

    override fun bindViewModel() {}

    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}

    override fun initView() {
        val context = this@ReskinLanguageActivity
        val layoutManager = LinearLayoutManager(context)
        reskinLanguageAdapter = ReskinLanguageAdapter(context, mutableListOf()) { model, position ->
            mViewModel.setSelectedLanguage(model)
        }
        mDataBinding.rvLanguage.layoutManager = layoutManager
        mDataBinding.rvLanguage.adapter = reskinLanguageAdapter
        // Observers are registered before first is called, so none of its posted values are
        // missed.
        mViewModel.languages.observe(this) { languages ->
            reskinLanguageAdapter.updateData(languages)
        }
        mViewModel.langDevice.observe(this) {lang ->
            langDevice = lang
        }
        mViewModel.codeLang.observe(this) {lang ->
            codeLang = lang
        }
        mViewModel.nameLanguage.observe(this) {lang ->
            nameLang = lang
        }
        mViewModel.first(context)
        mViewModel.selectedLanguage.observe(this) { selectedLanguage ->
            reskinLanguageAdapter.setSelectedLanguage(selectedLanguage)
        }
        // Uses the code and name last received. That is the most recent row tap, or the
        // preselected top entry if no row was tapped.
        mDataBinding.ivSelect.tapAndCheckInternet {
            val args = Bundle()
            args.putString("language_change", nameLang)
            EventTracking.logEvent(this, "setting_language_click", args)
            SystemUtil.saveLocale(baseContext, codeLang)
            SharePrefUtils.language2(baseContext)
            showActivity(MainActivity::class.java)
            // finishAffinity closes every activity in the task, leaving only the newly started
            // MainActivity.
            finishAffinity()
        }
        mDataBinding.ivBack.tapAndCheckInternet {
            onBackPressed()
        }
    }

    /**
     * Back, from either the button or the system, closes this screen without saving a choice.
     */
    override fun onBackPressed() {
        finish()
    }
}

/*
 * Shows a policy page in a WebView, with no view model logic and no fragment handling. initView
 * turns off the app-open resume ad for this activity, enables JavaScript and loads a remote HTML
 * page. onResume turns the resume ad off again each time the screen comes back.
 */
package com.zenneza.diyemoji.emojisticker.ui.policy

import android.os.Bundle
import com.amazic.ads.util.AppOpenManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityPolicyBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import kotlin.reflect.KClass

class ReskinPolicyActivity :
    BaseActivity<PolicyViewModel, ActivityPolicyBinding>() {
    override fun getContentView(): Int {
        return R.layout.activity_policy
    }

    override fun createViewModel(): Class<PolicyViewModel> {
        return PolicyViewModel::class.java
    }

    override fun bindViewModel() {

    }

    override fun initView() {
        AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
        val webSettings = mDataBinding.viewPolicy.settings
        // JavaScript is enabled before loadUrl, so scripts on the loaded page can run.
        webSettings.javaScriptEnabled = true
        mDataBinding.viewPolicy.loadUrl("https://firebasestorage.googleapis.com/v0/b/example-project.appspot.com/o/Privacy-Policy.html?alt=media&token=YOUR_STORAGE_TOKEN")

    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {

    }

    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    }

    override fun onResume() {
        super.onResume()
        AppOpenManager.getInstance().disableAppResumeWithActivity(javaClass)
    }

}

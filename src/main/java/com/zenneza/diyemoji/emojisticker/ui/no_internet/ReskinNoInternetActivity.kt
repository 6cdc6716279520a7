/*
 * Blocks the app while there is no network connection and leaves on its own once one is back. A
 * string extra tells it whether it was opened from the splash screen. If so, it must relaunch
 * SplashActivity, because nothing sits behind it in the stack; otherwise it just finishes and
 * reveals the screen underneath. The same check runs on Try Again and in onResume, so returning
 * from Wi-Fi settings with a connection also closes it.
 */
package com.zenneza.diyemoji.emojisticker.ui.no_internet

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import com.amazic.ads.util.AppOpenManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityNoInternetBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashActivity
import com.zenneza.diyemoji.emojisticker.utils.CheckInternet
import kotlin.reflect.KClass

class ReskinNoInternetActivity : BaseActivity<NoInternetViewModel, ActivityNoInternetBinding>() {


    /**
     * Stays empty unless the splash extra holds a non-empty value. An empty extra is treated as
     * not coming from splash.
     */
    private var strNoInterNet = ""
    override fun createViewModel() = NoInternetViewModel::class.java
    override fun getContentView() = R.layout.activity_no_internet
    override fun bindViewModel() {

    }

    override fun initView() {
        if (intent.getStringExtra("BUNDLE_SPLASH_NO_INTERNET") != null) {
            intent.getStringExtra("BUNDLE_SPLASH_NO_INTERNET").also {
                strNoInterNet = it.toString()
            }
        }
        mDataBinding.rlTryAgain.setOnClickListener {
            if (CheckInternet.haveNetworkConnection(this)) {
                // Opened from splash, nothing is left behind this screen: go on to the splash again.
                if (strNoInterNet != "") startActivity(Intent(this, SplashActivity::class.java))
                finish()
                overridePendingTransition(0, 0)
            } else {
                navigateToWifiSetting()
            }
        }
    }


    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}
    /**
     * Runs on first display too, so if the connection is already up the screen closes before the
     * user taps anything.
     */
    override fun onResume() {
        super.onResume()
        if (CheckInternet.haveNetworkConnection(this)) {
            if (strNoInterNet != "") {
                startActivity(
                    Intent(
                        this,
                        SplashActivity::class.java
                    )
                )
                finish()
                overridePendingTransition(0, 0)
            } else {
                finish()
                overridePendingTransition(0, 0)
            }
        }
    }

    /**
     * Without a connection, Try Again sends the user to the system Wi-Fi settings instead of
     * checking again.
     */
    private fun navigateToWifiSetting() {
        // AppOpenManager is told to leave this activity out of its app-resume handling before the
        // user goes to settings.
        AppOpenManager.getInstance().disableAppResumeWithActivity(ReskinNoInternetActivity::class.java)
        startActivity((Intent(Settings.ACTION_WIFI_SETTINGS)))
    }

    /**
     * Back is swallowed, so the only ways out are Try Again or a restored connection.
     */
    override fun onBackPressed() {

    }
}

/*
 * Activity helpers for the status bar, and a click helper that checks the network before acting.
 * changeStatusBarColor resolves a colour resource and can switch the status bar to dark icons
 * through lightStatusBar. lightStatusBar uses WindowInsetsController from API R on and the
 * systemUiVisibility flag below it. tapAndCheckInternet installs a TapListener whose onTap runs
 * the action when online. Offline, it starts the no-internet screen from the Activity that
 * findActivity locates.
 */
package com.zenneza.diyemoji.emojisticker.utils.widget

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowInsetsController

import com.zenneza.diyemoji.emojisticker.listener.TapListener
import com.zenneza.diyemoji.emojisticker.ui.no_internet.ReskinNoInternetActivity
import com.zenneza.diyemoji.emojisticker.utils.CheckInternet

fun Activity.changeStatusBarColor(color: Int, lightStatusBar: Boolean = false) {
    // color is a color resource id, not an ARGB value.
    window?.statusBarColor = resources.getColor(color, theme)

    // Passing false never clears a light appearance set earlier.
    if (lightStatusBar) {
        lightStatusBar()
    }
}

fun Activity.lightStatusBar() {
    val decorView: View? = window?.decorView
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // Mask and value both name only the light-status-bar bit, so other appearance bits stay as
        // they are.
        decorView?.windowInsetsController?.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    } else {
        // This assignment replaces every other system UI flag already set on the decor view.
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

/**
 * When offline, opens ReskinNoInternetActivity with no transition and skips the action. If no
 * Activity is found, the tap does nothing.
 */
fun View.tapAndCheckInternet(action: (View) -> Unit) {
    setOnClickListener(object : TapListener(){
        override fun onTap(v: View) {
            // Uses the view's own Context, both for the network check and to find the Activity.
            if (!CheckInternet.haveNetworkConnection(context)) {
                context.findActivity()?.let {
                    it.startActivity(Intent(it, ReskinNoInternetActivity::class.java))
                    it.overridePendingTransition(0, 0)
                }
            } else {
                action(v)
            }
        }
    })
}

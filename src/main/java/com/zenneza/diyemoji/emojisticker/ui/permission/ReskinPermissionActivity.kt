/*
 * Onboarding screen that asks for storage permission and shows a native ad above a Continue
 * button. The switch only mirrors whether the permission is granted. onResume and onActivityResult
 * reset it from PermissionUtils, and a click snaps it back to that state before asking for the
 * permission. Continue opens MainActivity and stores a flag saying this screen was shown.
 */
package com.zenneza.diyemoji.emojisticker.ui.permission

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityPermissionBinding
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.base.EmptyViewModel
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import com.zenneza.diyemoji.emojisticker.utils.PermissionUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlin.reflect.KClass

class ReskinPermissionActivity : BaseActivity<EmptyViewModel, ActivityPermissionBinding>() {
    override fun createViewModel() = EmptyViewModel::class.java
    override fun getContentView() = R.layout.activity_permission

    /**
     * Null when AdsUtils returns no manager. In that case the ad frame is hidden but keeps its
     * space.
     */
    var nativeManager: NativeManager? = null
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {}
    override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {}

    private val REQUEST_CODE_STORAGE_PERMISSION = 1001

    override fun initView() {
        EventTracking.logEvent(this, "permission_open")
        nativeManager = AdsUtils.loadNativeAds(
            this,
            this,
            AdmobApi.getInstance().listIDNativePermission,
            mDataBinding.frNativePer,
            R.layout.shimmer_native_large_with_button_bellow,
            R.layout.native_large_ads_with_button_above,
            SharePrefRemote.get_config(this, SharePrefRemote.native_per)
        )

        if (nativeManager == null) {
            mDataBinding.frNativePer.visibility = View.INVISIBLE
        }

        // Only recolors the switch. It also fires when isChecked is set in code, so the colors
        // follow the synced permission state.
        mDataBinding.switchStoragePermission.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mDataBinding.switchStoragePermission.thumbTintList =
                    ContextCompat.getColorStateList(this, R.color.color_5C87E9)
                mDataBinding.switchStoragePermission.trackTintList =
                    ContextCompat.getColorStateList(this, R.color.color_335C87E9)
            } else {
                mDataBinding.switchStoragePermission.thumbTintList =
                    ContextCompat.getColorStateList(this, R.color.white)
                mDataBinding.switchStoragePermission.trackTintList =
                    ContextCompat.getColorStateList(this, R.color.color_A3A3A3)
            }
        }

        // The switch has already toggled itself when the click arrives. If the permission is
        // granted, it is forced back to checked. Otherwise it is unchecked and the permission is
        // requested, and the callback reloads the native ad.
        mDataBinding.switchStoragePermission.setOnClickListener {
            if (PermissionUtils.isStoragePermissionGranted(this)) {
                mDataBinding.switchStoragePermission.isChecked = true
                return@setOnClickListener
            }
            mDataBinding.switchStoragePermission.isChecked = false
            PermissionUtils.requestStoragePermission(this, REQUEST_CODE_STORAGE_PERMISSION, {
                nativeManager?.setReloadAds()
            })
            EventTracking.logEvent(this, "permission_allow_click")
        }


        // The ad reload is requested before MainActivity is opened. The stored flag is then
        // written to true.
        mDataBinding.txtContinue.tapAndCheckInternet {
            if (nativeManager != null) {
                nativeManager?.setReloadAds()
            }
            showActivity(MainActivity::class.java)
            LocalStorageUtils.writeData(this@ReskinPermissionActivity, "KEY_PERMISSION_SCREEN_SHOWED", true)
            EventTracking.logEvent(this@ReskinPermissionActivity, "permission_go_click")
        }
    }

    override fun bindViewModel() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refreshes the switch after any activity result, whatever its request code.
        mDataBinding.switchStoragePermission.isChecked = PermissionUtils.isStoragePermissionGranted(this)
    }

    override fun onResume() {
        super.onResume()
        // Catches a permission granted in system settings while this screen was in the background.
        mDataBinding.switchStoragePermission.isChecked = PermissionUtils.isStoragePermissionGranted(this)
    }
}

/*
 * MainActivity hosts a three-tab bottom bar for home, my creation and settings. Each tab tap
 * passes through tapAndCheckInternet into a show method, which restyles all three tabs and moves
 * the NavController to that destination. initView must run before any show method, because it
 * assigns navController and the drawable and colour fields those methods read. The activity also
 * shows a reusable dialog that links to the app's system settings when permission requests 1111 or
 * 1112 are denied. switchFragment offers a second path that replaces fragments through the
 * fragment manager instead of the NavController.
 */
package com.zenneza.diyemoji.emojisticker.ui.main

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.databinding.ActivityMainBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.home.ReskinHomeFragment
import com.zenneza.diyemoji.emojisticker.ui.my_creation.ReskinMyCreationFragment
import com.zenneza.diyemoji.emojisticker.ui.settings.ReskinSettingsFragment
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>(),
  NavController.OnDestinationChangedListener {

  override fun getContentView(): Int {
    return R.layout.activity_main
  }

  override fun createViewModel(): Class<MainViewModel> {
    return MainViewModel::class.java
  }

  private val TAG = "MainActivity"
  /**
   * Written by both onFragmentResumed and switchFragment, so it holds whichever of them ran last.
   */
  private var currentFragment: BaseFragment<*, *>? = null
  /**
   * Assigned in initView, so a show method called earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var navController: NavController
  private var alertDialog: AlertDialog? = null

  /**
   * Each "One" field is the selected icon and each "Two" field the unselected icon. All of them,
   * and the two colours, stay 0 until initView fills them in.
   */
  private var drawableHomeOne: Int = 0
  private var drawableHomeTwo: Int = 0
  private var drawableMyCreationOne: Int = 0
  private var drawableMyCreationTwo: Int = 0
  private var drawableSettingOne: Int = 0
  private var drawableSettingTwo: Int = 0
  private var colorSelected: Int = 0
  private var colorUnselected = 0


  /**
   * Holds the Action passed in the launching intent, and stays null when that extra is missing.
   */
  var actionEditDraft: Action? = null

  private var reviewInfo: ReviewInfo? = null
  private var manager: ReviewManager? = null



  /**
   * Sets up tracking, ads, navigation, the permission dialog and the tab styling values. It then
   * uses the intent extra to decide whether to open on the my creation tab.
   */
  override fun initView() {
    EventTracking.logEvent(this, "home_view")
    AdsUtils.loadInterHome(this)
    AdsUtils.loadInterSuggest(this)
    navController = findNavController(R.id.nav_host)

    //init alert dialog
    alertDialog = AlertDialog.Builder(this, R.style.AlertDialogCustom).create()
    // The dialog is built once and reused for both permission request codes. It cannot be
    // cancelled, so the user must tap the button to dismiss it.
    alertDialog?.setTitle(getString(R.string.Grant_Permission))
    alertDialog?.setCancelable(false)
    alertDialog?.setMessage(getString(R.string.Please_grant_all_permissions))
    alertDialog?.setButton(
      AlertDialog.BUTTON_POSITIVE,
      getString(R.string.Go_to_setting)
    ) { dialog: DialogInterface?, which: Int ->
      alertDialog?.dismiss()
      // A package-scheme URI built from this app's package name opens this app's own details page
      // in system settings.
      val intent = Intent(
        ACTION_APPLICATION_DETAILS_SETTINGS
      )
      intent.data = Uri.fromParts(
        "package",
        applicationContext.packageName, null
      )
      startActivity(intent)
    }


    drawableHomeOne = R.drawable.ic_home_select
    drawableHomeTwo = R.drawable.ic_home_unselect

    drawableMyCreationOne = R.drawable.ic_my_creation_select
    drawableMyCreationTwo = R.drawable.ic_my_creation

    drawableSettingOne = R.drawable.ic_settings_select
    drawableSettingTwo = R.drawable.ic_settings
    colorSelected = getColor(R.color.color_5C87E9)
    colorUnselected = getColor(R.color.color_A5A7AB)

    // Only EDIT_DRAFT and CREATE_FROM_MY_CREATION switch tabs. For any other Action the title is
    // not set here, and it keeps whatever the layout gives it.
    if (intent.getSerializableExtra("BUNDLE_SUCCESS_ACTION") != null) {
      actionEditDraft = intent.getSerializableExtra("BUNDLE_SUCCESS_ACTION") as Action
      if (actionEditDraft == Action.EDIT_DRAFT || actionEditDraft == Action.CREATE_FROM_MY_CREATION) {
        showMyCreationFragment()
      }
    } else {
      mDataBinding.tvTitle.text = getString(R.string.app_name)
    }

  }

  override fun bindViewModel() {
    navigateFragment()
    // Both view model calls run in one coroutine on the main dispatcher, with the draft package
    // step first.
    CoroutineScope(Dispatchers.Main).launch {
      mViewModel.createDraftPackageIfNotExist(this@MainActivity)
      mViewModel.addDataIconModel(this@MainActivity)
    }
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // An empty result array does nothing, and request codes other than 1111 and 1112 are ignored.
    // For grantResults [GRANTED, DENIED], result becomes 1, so the toast and the settings dialog
    // appear; if every entry is granted, nothing is shown.
    if (grantResults.isNotEmpty()) {
      var result = 0
      if (requestCode == 1111) {
        for (i in grantResults) if (i == PackageManager.PERMISSION_DENIED) result++
        if (result > 0) {
          Toast.makeText(baseContext, getString(R.string.Permission_is_denied), Toast.LENGTH_SHORT)
            .show()
          // The listener is set before show() because the positive button only exists once the
          // dialog is shown; it is then recoloured black.
          alertDialog?.setOnShowListener {
            val btnPositive = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive?.setTextColor(this.resources.getColor(R.color.black))
          }
          alertDialog?.show()
        }
      } else if (requestCode == 1112) {
        for (i in grantResults) if (i == PackageManager.PERMISSION_DENIED) result++
        if (result > 0) {
          Toast.makeText(baseContext, getString(R.string.Permission_is_denied), Toast.LENGTH_SHORT)
            .show()
          alertDialog?.setOnShowListener {
            val btnPositive = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            btnPositive?.setTextColor(this.resources.getColor(R.color.black))
          }
          alertDialog?.show()
        }
      }
    }
  }

  /**
   * finishAffinity closes this activity and the ones below it in the task that share its affinity,
   * instead of stepping back through navigation.
   */
  override fun onBackPressed() {
    finishAffinity()
  }

  /**
   * The three tab containers are looked up inside bottomNavMain, and each tap is wrapped by
   * tapAndCheckInternet before the matching show method runs.
   */
  private fun navigateFragment() {
    val home =
      mDataBinding.bottomNavMain.findViewById<LinearLayout>(R.id.linear_home)
    home.tapAndCheckInternet {
      showHomeFragment()
    }
    val myCreation =
      mDataBinding.bottomNavMain.findViewById<LinearLayout>(R.id.linear_my_creation)
    myCreation.tapAndCheckInternet {
      showMyCreationFragment()
    }
    val setting = mDataBinding.bottomNavMain.findViewById<LinearLayout>(R.id.linear_setting)
    setting.tapAndCheckInternet {
      showSettingsFragment()
    }
  }

  /**
   * Styling is applied on every tap. navigate() and the title change run only when home is not
   * already the current destination, which avoids pushing a duplicate entry.
   */
  private fun showHomeFragment() {
    changeImageIconWhenTap(drawableHomeOne, drawableMyCreationTwo, drawableSettingTwo)
    changeTextColorWhenTap(colorSelected, colorUnselected, colorUnselected)
    if (navController.currentDestination?.id != R.id.homeFragment) {
      navController.navigate(R.id.homeFragment)
      mDataBinding.tvTitle.text = getString(R.string.app_name)

    }
  }

  /**
   * Also reached from initView for draft-related launches, and that call happens before
   * bindViewModel wires the tap listeners.
   */
  private fun showMyCreationFragment() {
    changeImageIconWhenTap(drawableHomeTwo, drawableMyCreationOne, drawableSettingTwo)
    changeTextColorWhenTap(colorUnselected, colorSelected, colorUnselected)
    if (navController.currentDestination?.id != R.id.myCreationFragment) {
      navController.navigate(R.id.myCreationFragment)
      mDataBinding.tvTitle.text = getString(R.string.my_creation_nav_header_title)

    }
  }

  private fun showSettingsFragment() {
    changeImageIconWhenTap(drawableHomeTwo, drawableMyCreationTwo, drawableSettingOne)
    changeTextColorWhenTap(colorUnselected, colorUnselected, colorSelected)
    if (navController.currentDestination?.id != R.id.settingsFragment) {
      navController.navigate(R.id.settingsFragment)
      mDataBinding.tvTitle.text = getString(R.string.settings_nav_header_title)
    }
  }

  /**
   * Arguments are given in tab order: home, my creation, settings. Each show method passes
   * colorSelected in exactly one position.
   */
  private fun changeTextColorWhenTap(
    colorHome: Int,
    colorMyCreation: Int,
    colorSetting: Int
  ) {

    mDataBinding.bottomNavMain.let {
      it.findViewById<TextView>(R.id.tv_home).setTextColor(colorHome)
      it.findViewById<TextView>(R.id.tv_my_creation).setTextColor(colorMyCreation)
      it.findViewById<TextView>(R.id.tv_setting).setTextColor(colorSetting)
    }

  }

  /**
   * Uses the same tab order as changeTextColorWhenTap, with resource ids passed to
   * setImageResource.
   */
  private fun changeImageIconWhenTap(
    imgHome: Int,
    imgMyCreation: Int,
    imgSetting: Int
  ) {
    mDataBinding.bottomNavMain.let {
      it.findViewById<ImageView>(R.id.iv_home).setImageResource(imgHome)
      it.findViewById<ImageView>(R.id.iv_my_creation).setImageResource(imgMyCreation)
      it.findViewById<ImageView>(R.id.iv_setting).setImageResource(imgSetting)
    }

  }

  private fun changeBackgroundWhenTap(
    bgHome: Drawable,
    bgMyCreation: Drawable,
    bgSetting: Drawable
  ) {
    mDataBinding.bottomNavMain.let {
      it.findViewById<RelativeLayout>(R.id.relay_home).background = bgHome
      it.findViewById<RelativeLayout>(R.id.relay_my_creation).background = bgMyCreation
      it.findViewById<RelativeLayout>(R.id.relay_setting).background = bgSetting
    }

  }


  /**
   * Records the fragment that just resumed, so currentFragment follows fragments shown through
   * either path.
   */
  override fun onFragmentResumed(fragment: BaseFragment<*, *>) {
    currentFragment = fragment
  }

  override fun onDestinationChanged(
    controller: NavController,
    destination: NavDestination,
    arguments: Bundle?
  ) {
    val msg = "$controller - $destination"
  }


  /**
   * Maps the requested class to a new instance and throws Resources.NotFoundException for any
   * class outside the three shown here. The bundle, if given, becomes the fragment's arguments.
   * The fragment replaces the contents of main_container under its TAG, and it is pushed onto the
   * back stack only when addToBackStack is true.
   */
  override fun switchFragment(fragment: KClass<*>, bundle: Bundle?, addToBackStack: Boolean) {
    val newFragment: BaseFragment<*, *> = when (fragment) {
      ReskinHomeFragment::class -> ReskinHomeFragment()
      ReskinMyCreationFragment::class -> ReskinMyCreationFragment()
      ReskinSettingsFragment::class -> ReskinSettingsFragment()
      else -> throw Resources.NotFoundException("Fragment not fount, please check again")
    }
    currentFragment = newFragment
    bundle?.let { newFragment.arguments = it }

    val transaction = supportFragmentManager
      .beginTransaction()
      .replace(R.id.main_container, newFragment, newFragment.TAG)
    if (addToBackStack) {
      transaction.addToBackStack(newFragment.TAG)
    }
    transaction.commit()
  }


}

/*
 * Shows the screen that follows a save. It loads a success interstitial and a native ad, and on
 * each "explore more" tap it either asks for a rating or returns to the main screen. The tap
 * counter sits in the companion object, so it is shared by every instance of this activity in the
 * process. Every exit path ends in navigateToNextScreen: a plain tap, and each rating-dialog
 * button (cancel, later, rating or send). That method shows the interstitial and only opens
 * MainActivity from the ad callback.
 */
package com.zenneza.diyemoji.emojisticker.ui.success

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.amazic.ads.callback.InterCallback
import com.amazic.ads.service.AdmobApi
import com.amazic.ads.util.manager.native_ad.NativeManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.databinding.ActivitySuccessfullySaveBinding
import com.zenneza.diyemoji.emojisticker.rate.RatingDialog
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.base.BaseActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.utils.AdsUtils
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlin.reflect.KClass

class ReskinSuccessActivity : BaseActivity<SuccessViewModel, ActivitySuccessfullySaveBinding>() {
    companion object {
        /**
         * Never reset here, so the count carries over between visits. For example, if taps 1 to 3
         * happened on earlier visits, the first tap on the next visit is tap 4 and opens the
         * rating dialog.
         */
        private var numberOfClickMoreButton = 0
    }

    /**
     * Read from the launching intent in initView and passed on to MainActivity under a different
     * key.
     */
    private var action : Action? = null
    /**
     * Null when AdsUtils.loadNativeAds returns no manager; the safe call on tap then skips the ad
     * reload.
     */
    private var nativeManager: NativeManager? = null
    /**
     * The body is empty and super is not called, so the system back action does nothing; the
     * screen is left only through the explore button.
     */
    override fun onBackPressed() {

    }
    override fun initView() {
        EventTracking.logEvent(this, "success_view")
        // Preloads the interstitial so that navigateToNextScreen has one ready to show.
        AdsUtils.loadInterSuccess(this)
        nativeManager = AdsUtils.loadNativeAds(
            this,
            this,
            AdmobApi.getInstance().getListIDByName("native_success"),
            mDataBinding.frNativeSuccess,
            R.layout.shimmer_native_large_with_button_bellow,
            R.layout.native_large_ads_with_button_bellow,
            SharePrefRemote.get_config(this, SharePrefRemote.native_success)
        )

        if (nativeManager == null) mDataBinding.frNativeSuccess.visibility = View.GONE

        // Requires a serializable Action under this key; the non-null cast throws if the extra is
        // missing or of another type.
        action  = intent.getSerializableExtra("BUNDLE_SAVE_ACTION") as Action
        mDataBinding.tvExploreMore.text = intent.getStringExtra("BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY")

        // Opens the rating dialog only when the app is not yet rated and the updated count is a
        // multiple of 4.
        mDataBinding.rlExploreMore.tapAndCheckInternet {
            EventTracking.logEvent(this, "success_more_click")
            numberOfClickMoreButton ++
            nativeManager?.setReloadAds()
            // Ask for a rating on every fourth tap until the user has rated
            if (!SharePrefUtils.isRated(this) && numberOfClickMoreButton % 4 == 0) {
                showRatingDialog()
            } else {
                navigateToNextScreen()
            }
        }
    }

    /**
     * Each button ends in navigateToNextScreen, so the user always moves on whatever they choose.
     */
    private fun showRatingDialog() {
        val ratingDialog = RatingDialog(this)
        ratingDialog.setOnPress(object : RatingDialog.OnPress{
            override fun cancel() {
                navigateToNextScreen()
            }

            override fun later() {
                ratingDialog.dismiss()
                navigateToNextScreen()
            }

            override fun rating() {
                // Asks the Play in-app review API for a ReviewInfo, then launches the review flow
                // with it.
                val manager = ReviewManagerFactory.create(this@ReskinSuccessActivity)
                val request = manager.requestReviewFlow()
                request.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo: ReviewInfo = task.result
                        val flow = manager.launchReviewFlow(this@ReskinSuccessActivity, reviewInfo)
                        // The app is marked as rated only when the review flow launches
                        // successfully; if it fails, the user still moves on.
                        flow.addOnSuccessListener {
                            SharePrefUtils.forceRated(this@ReskinSuccessActivity)
                            ratingDialog.dismiss()
                            navigateToNextScreen()
                        }.addOnFailureListener {
                            ratingDialog.dismiss()
                            navigateToNextScreen()
                        }
                    } else {
                        // The review request itself failed, so the app is not marked as rated and
                        // the prompt can come back on a later fourth tap.
                        ratingDialog.dismiss()
                        navigateToNextScreen()
                    }
                }
            }

            // Any rating value marks the app as rated; the value itself is not used here.
            override fun send(rate: Float) {
                Toast.makeText(
                    this@ReskinSuccessActivity,
                    this@ReskinSuccessActivity.getString(R.string.thank_you_for_rating_us),
                    Toast.LENGTH_SHORT
                ).show()
                SharePrefUtils.forceRated(this@ReskinSuccessActivity)
                ratingDialog.dismiss()
                navigateToNextScreen()
            }
        })
        ratingDialog.show()
        val bundle = Bundle()
        // Tags the rate_show event with this screen as its position.
        bundle.putString("position", "Success Screen")
        EventTracking.logEvent(this, "rate_show", bundle)
    }

    /**
     * The bundle is built before the ad is shown; MainActivity opens only inside onNextAction,
     * after the interstitial has finished. The interstitial is reloaded for the next visit, and
     * finishAffinity closes this activity and those below it in the task, so back does not return
     * here.
     */
    private fun navigateToNextScreen() {

        val bundle = Bundle()
        bundle.putSerializable("BUNDLE_SUCCESS_ACTION", action)
        AdsUtils.showInterSuccess( this, object : InterCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                       AdsUtils.loadInterSuccess(this@ReskinSuccessActivity)
                        showActivity(MainActivity::class.java, bundle)
                        finishAffinity()
                    }
                })


    }

    override fun createViewModel(): Class<SuccessViewModel> = SuccessViewModel::class.java


    override fun getContentView(): Int {
        return R.layout.activity_successfully_save
    }

    /**
     * This activity hosts no fragments, so the fragment hooks and the view-model binding have
     * empty bodies.
     */
    override fun onFragmentResumed(fragment: BaseFragment<*, *>) {

    }

    override fun switchFragment(
        fragment: KClass<*>,
        bundle: Bundle?,
        addToBackStack: Boolean
    ) {

    }

    override fun bindViewModel() {

    }
}

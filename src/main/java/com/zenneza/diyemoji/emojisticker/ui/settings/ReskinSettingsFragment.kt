/*
 * Settings tab where each row runs its action through tapAndCheckInternet. The rows open the
 * language or policy screen, share a store link to the app, or show the rating dialog. The rating
 * dialog marks the app as rated after its send path or after the in-app review flow launches
 * successfully. Closing it any other way leaves that state unchanged.
 */
package com.zenneza.diyemoji.emojisticker.ui.settings

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.amazic.ads.util.AppOpenManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.FragmentSettingsBinding
import com.zenneza.diyemoji.emojisticker.rate.RatingDialog
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.language_setting.ReskinLanguageActivity
import com.zenneza.diyemoji.emojisticker.ui.policy.ReskinPolicyActivity
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

/** Settings tab: language, rating, sharing the app, privacy policy. */
class ReskinSettingsFragment : BaseFragment<SettingsViewModel, FragmentSettingsBinding>() {

    override fun getResourceLayout() = R.layout.fragment_settings

    override fun createViewModel() = SettingsViewModel::class.java

    override fun initView() {
        EventTracking.logEvent(requireActivity(), "setting_view")
    }

    override fun bindViewModel() {
        dataBinding.llLanguage.tapAndCheckInternet { showActivity(ReskinLanguageActivity::class.java) }
        dataBinding.llRating.tapAndCheckInternet { showRatingDialog() }
        dataBinding.llShareApps.tapAndCheckInternet {
            EventTracking.logEvent(requireActivity(), "setting_share_click")
            // AppOpenManager's resume handling is turned off for this activity class before the
            // chooser takes the user away.
            AppOpenManager.getInstance().disableAppResumeWithActivity(requireActivity().javaClass)
            // The link is built from the app's own package name, so it follows the installed
            // application id.
            val link = "https://play.google.com/store/apps/details?id=${requireContext().packageName}"
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
            // A null title leaves the chooser's default title.
            startActivity(Intent.createChooser(intent, null))
        }
        dataBinding.llPrivacyPolicy.tapAndCheckInternet {
            EventTracking.logEvent(requireActivity(), "setting_policy_click")
            showActivity(ReskinPolicyActivity::class.java)
        }
    }

    /** As on the success screen: 4-5 stars go to the in-app review, fewer are thanked here. */
    private fun showRatingDialog() {
        val activity = requireActivity()
        val ratingDialog = RatingDialog(activity)
        ratingDialog.setOnPress(object : RatingDialog.OnPress {
            override fun send(rate: Float) {
                Toast.makeText(activity, activity.getString(R.string.thank_you_for_rating_us), Toast.LENGTH_SHORT).show()
                // Rated is recorded here and after a successful review launch; later and cancel
                // only dismiss.
                SharePrefUtils.forceRated(activity)
                ratingDialog.dismiss()
            }

            override fun rating() {
                val manager = ReviewManagerFactory.create(activity)
                // The review flow is requested first, and only a successful request leads to
                // launchReviewFlow. The dialog is dismissed on a failed request or a successful
                // launch, and rated is recorded only on the launch.
                manager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        manager.launchReviewFlow(activity, task.result).addOnSuccessListener {
                            SharePrefUtils.forceRated(activity)
                            ratingDialog.dismiss()
                        }
                    } else {
                        ratingDialog.dismiss()
                    }
                }
            }

            override fun later() {
                ratingDialog.dismiss()
            }

            override fun cancel() {
                ratingDialog.dismiss()
            }
        })
        ratingDialog.show()
        val bundle = Bundle()
        // Tags the rate_show event with the screen the dialog was opened from.
        bundle.putString("position", "Settings Screen")
        EventTracking.logEvent(activity, "rate_show", bundle)
    }
}

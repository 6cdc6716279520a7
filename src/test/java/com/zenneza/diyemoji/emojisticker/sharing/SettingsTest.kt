/*
 * Walks the Settings tab rows in one test: each tap clicks a view, settles, and then checks the
 * intent that was started. The rating loop sends five stars and then two. Both sends close the
 * dialog, but per the assertion only the send below four stars marks the app rated, while five
 * stars takes the review path and leaves the flag unset.
 */
package com.zenneza.diyemoji.emojisticker.sharing

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.rate.RatingDialog
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.language_setting.ReskinLanguageActivity
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.policy.ReskinPolicyActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    // Language and policy screens, the rating dialog (review and low-star send), sharing the app.
    @Test
    fun rows() {
        AppRobot.startStickerServer()
        val main = AppRobot.launch(MainActivity::class.java)
        val tap = { id: Int -> main.findViewById<View>(id).performClick(); AppRobot.settle() }
        tap(R.id.linear_setting)
        // Drains the intents from launch and from the tab switch, so each check reads the intent
        // from its own row.
        while (AppRobot.nextIntent() != null) Unit
        tap(R.id.ll_language)
        assertEquals(ReskinLanguageActivity::class.java.name, AppRobot.nextIntent()!!.component!!.className)
        tap(R.id.ll_privacy_policy)
        assertEquals(ReskinPolicyActivity::class.java.name, AppRobot.nextIntent()!!.component!!.className)
        tap(R.id.ll_share_apps)
        val share = AppRobot.nextIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared text must end with an id parameter equal to the app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + main.packageName))

        for (stars in listOf(5f, 2f)) {
            tap(R.id.ll_rating)
            val rd = ShadowDialog.getLatestDialog() as RatingDialog
            assertTrue(rd.isShowing)
            rd.findViewById<RatingBar>(R.id.rtb).rating = stars
            rd.findViewById<View>(R.id.rlSend).performClick()
            AppRobot.settle()
            assertFalse(rd.isShowing)
            // For 5 stars the flag stays false; for 2 stars it becomes true.
            assertEquals(stars < 4, SharePrefUtils.isRated(main))
        }
        // The last toast comes from the two-star send.
        assertEquals(main.getString(R.string.thank_you_for_rating_us), ShadowToast.getTextOfLatestToast())
    }
}

/*
 * Drives ReskinSuccessActivity under Robolectric to check the label its button shows, where a tap
 * sends the user, and when the rating dialog appears instead. open builds the screen from an
 * action and a button text passed as intent extras. tap builds a create-flow screen, clicks its
 * button once and returns whatever intent that click started. The click counter is a static field
 * of the activity, so it outlives each screen. reset zeroes it by reflection and drains leftover
 * intents, so every test starts at the first click with an empty intent queue.
 */
package com.zenneza.diyemoji.emojisticker.main

import android.content.Intent
import android.view.View
import android.widget.RatingBar
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.rate.RatingDialog
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.home.ReskinHomeFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.my_creation.ReskinMyCreationFragment
import com.zenneza.diyemoji.emojisticker.ui.success.ReskinSuccessActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SuccessTest {
    private val app get() = AppRobot.app

    @Before
    fun reset() {
        // setInt with a null receiver works only because the field is static; without this reset,
        // clicks counted in an earlier test would shift which tap shows the dialog.
        ReskinSuccessActivity::class.java.getDeclaredField("numberOfClickMoreButton").apply { isAccessible = true }.setInt(null, 0)
        AppRobot.startStickerServer()
        // Calls nextIntent until it returns null, so the first intent a test reads was started by
        // that test.
        while (AppRobot.nextIntent() != null) Unit
    }

    private fun open(action: Action, text: Int): ReskinSuccessActivity {
        app.isStartApp = false
        val i = Intent(app, ReskinSuccessActivity::class.java).putExtra("BUNDLE_SAVE_ACTION", action)
            .putExtra("BUNDLE_BUTTON_TEXT_CONTENT_SUCCESS_ACTIVITY", app.getString(text))
        // settle(3) runs queued work before the activity is handed back, so its texts and click
        // listeners can be read and used at once.
        return Robolectric.buildActivity(ReskinSuccessActivity::class.java, i).setup().get().also { AppRobot.settle(3) }
    }

    private fun tap(): Intent? {
        // Every call builds a new screen, but the counter is shared, so four calls to tap count as
        // four clicks.
        open(Action.CREATE, R.string.create_more_emoji).findViewById<View>(R.id.rl_explore_more).performClick()
        AppRobot.settle(3)
        return AppRobot.nextIntent()
    }

    /**
     * Gives null both when no RatingDialog was shown and when the latest one is already dismissed;
     * the rating test relies on that null to assert the dialog is absent.
     */
    private fun dialog() = (ShadowDialog.getLatestDialog() as? RatingDialog)?.takeIf { it.isShowing }

    // Success screen: the button text follows the extras; the tap goes to main with the action, on its tab.
    @Test
    fun buttons() {
        val create = open(Action.CREATE, R.string.create_more_emoji)
        assertTrue("Create More Emoji" in AppRobot.texts(create))
        // Back must leave the screen open; only the button finishes it, as the isFinishing check
        // after the click shows.
        create.onBackPressed()
        assertFalse(create.isFinishing)
        create.findViewById<View>(R.id.rl_explore_more).performClick()
        val next = AppRobot.nextIntent()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(Action.CREATE, next.getSerializableExtra("BUNDLE_SUCCESS_ACTION"))
        assertTrue(create.isFinishing)
        // Following the intent starts MainActivity, where the CREATE action must select the home
        // fragment with the "DIY Emoji Maker" title.
        assertEquals(listOf(ReskinHomeFragment::class.java, "DIY Emoji Maker"), tabState(AppRobot.follow(next) as MainActivity).take(2))

        val edit = open(Action.EDIT_DRAFT, R.string.explore_more_stickers)
        assertTrue("Explore More Stickers" in AppRobot.texts(edit))
        edit.findViewById<View>(R.id.rl_explore_more).performClick()
        val main = AppRobot.follow() as MainActivity
        // EDIT_DRAFT must land on the My Creation fragment, with "My Creation" as both title and
        // the single listed entry.
        assertEquals(listOf(ReskinMyCreationFragment::class.java, "My Creation", listOf("My Creation")), tabState(main))
    }

    // Rating dialog: every 4th tap while not rated; "not now" and a failed review go on unrated; no stars asks; a send rates for good.
    @Test
    fun rating() {
        // Clicks 1 to 3 go straight to MainActivity.
        repeat(3) { assertEquals(MainActivity::class.java.name, tap()!!.component!!.className) }
        // Click 4 starts nothing because the rating dialog shows instead; its cancel button then
        // continues to main and leaves the rated flag unset.
        assertNull(tap())
        dialog()!!.findViewById<View>(R.id.rlCancel).performClick()
        assertEquals(MainActivity::class.java.name, AppRobot.nextIntent()!!.component!!.className)
        assertFalse(SharePrefUtils.isRated(app))

        // Clicks 5 to 7 show no dialog and click 8 shows it again, so the dialog comes on every
        // fourth click while the app is unrated.
        repeat(3) { assertEquals(null, dialog()); tap()!! }
        assertNull(tap())
        val rd = dialog()!!
        rd.findViewById<View>(R.id.rlSend).performClick()
        // With no stars set, send only shows a feedback toast and the dialog stays open.
        assertEquals(app.getString(R.string.Please_feedback), ShadowToast.getTextOfLatestToast())
        assertTrue(rd.isShowing)
        // Five stars send the user to the review path; here it ends without setting the rated
        // flag, and the flow still moves on to main.
        rd.findViewById<RatingBar>(R.id.rtb).rating = 5f
        rd.findViewById<View>(R.id.rlSend).performClick()
        AppRobot.settle()
        assertEquals(MainActivity::class.java.name, AppRobot.nextIntent()!!.component!!.className)
        assertFalse(SharePrefUtils.isRated(app))

        repeat(3) { tap()!! }
        assertNull(tap())
        // Three stars and send show the thank-you toast and set the rated flag, which stops the
        // dialog from then on.
        dialog()!!.apply { findViewById<RatingBar>(R.id.rtb).rating = 3f }.findViewById<View>(R.id.rlSend).performClick()
        assertEquals(app.getString(R.string.thank_you_for_rating_us), ShadowToast.getTextOfLatestToast())
        assertTrue(SharePrefUtils.isRated(app))
        assertTrue(AppRobot.nextIntent() != null)
        // Once rated, four more clicks all navigate, including the fourth, and no dialog is left
        // showing.
        repeat(4) { assertEquals(MainActivity::class.java.name, tap()!!.component!!.className) }
        assertNull(dialog())
    }
}

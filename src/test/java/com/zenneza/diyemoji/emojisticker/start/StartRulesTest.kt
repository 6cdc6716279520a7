/*
 * Checks the edge rules of the start screens that the flow tests don't reach. These are a launcher
 * start on a task that is not the root, stored ad consent, an offline Done from the language
 * screen, Back on the no-internet screen, and which intro each language screen leads to. They also
 * cover a saved language listed first on later starts, dots redrawn after the pager is moved back,
 * and the route to the app's settings page when the permission was denied before. The tests reuse
 * the Start helpers. next() reads the class name of the most recent started intent, or null when
 * nothing was started.
 */
package com.zenneza.diyemoji.emojisticker.start

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amazic.ads.util.AdsConsentManager
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.ui.intro.IntroAbTestActivity
import com.zenneza.diyemoji.emojisticker.ui.intro.ReskinIntroActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.LanguageStartAbTestActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.ReskinLanguageStartActivity
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.no_internet.ReskinNoInternetActivity
import com.zenneza.diyemoji.emojisticker.ui.permission.ReskinPermissionActivity
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashActivity
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class StartRulesTest {
    private val app get() = AppRobot.app
    private fun next() = Start.cls(AppRobot.nextIntent())

    // A second launcher start on a running task closes at once; with consent the ad path still goes on.
    @Test
    fun splashRules() {
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val c = Robolectric.buildActivity(SplashActivity::class.java, launcher)
        // The task root is set before setup(), so onCreate already sees a task that is not the
        // root, as when the launcher is tapped with the app's task running.
        shadowOf(c.get()).setIsTaskRoot(false)
        assertTrue(c.setup().get().isFinishing)
        AppRobot.settle()
        assertNull(AppRobot.nextIntent())
        // With consent stored as true, the splash still reaches the language screen. Going offline
        // afterwards still wins and opens the no-internet screen.
        AdsConsentManager.setConsentResult(app, true)
        Start.splash()
        assertEquals(LanguageStartAbTestActivity::class.java.name, next())
        // The restore closure is dropped, so the network stays off for the rest of this test.
        Start.offline()
        Start.splash()
        assertEquals(ReskinNoInternetActivity::class.java.name, next())
    }

    // Try again once online goes on to the splash; offline Done elsewhere saves nothing, Back stays, online returns.
    @Test
    fun noInternetRules() {
        // This is a var because it is reassigned at the second offline() call below, after the
        // first closure has already restored the network.
        var online = Start.offline()
        Start.splash()
        val screen = AppRobot.follow()
        // The network comes back before the click, so try again goes to the splash rather than the
        // Wi-Fi settings.
        online()
        screen.findViewById<View>(R.id.rl_try_again).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(SplashActivity::class.java.name, next())

        val lang = AppRobot.launch(ReskinLanguageStartActivity::class.java)
        online = Start.offline()
        // Done while offline saves nothing and keeps the language screen open. It starts the
        // no-internet screen, which is built from the next intent below.
        lang.findViewById<View>(R.id.iv_select).performClick()
        assertFalse(SharePrefUtils.language(app))
        assertFalse(lang.isFinishing)
        val c = Robolectric.buildActivity(ReskinNoInternetActivity::class.java, AppRobot.nextIntent()).setup()
        // Back is ignored while offline, so the screen stays open.
        c.get().onBackPressed()
        assertFalse(c.get().isFinishing)
        online()
        // Resuming with the network back closes the screen without starting anything, which
        // uncovers the screen underneath.
        c.pause().resume()
        assertTrue(c.get().isFinishing)
        assertNull(AppRobot.nextIntent())
    }

    // Default A/B screen: Done off until a tap; saves the tapped code -> ReskinIntroActivity; later starts list it first.
    @Test
    fun languageRules() {
        val a = AppRobot.launch(LanguageStartAbTestActivity::class.java)
        val done = a.findViewById<View>(R.id.iv_select)
        // Done stays disabled until a row is tapped, and it is enabled after the German tap.
        assertFalse(done.isEnabled)
        Start.row(a.findViewById<RecyclerView>(R.id.rv_language), "German").performClick()
        AppRobot.settle()
        assertTrue(done.isEnabled)
        assertEquals(listOf("de"), Start.selected(a))
        done.performClick()
        assertEquals("de", SystemUtil.getPreLanguage(app))
        // The pairing crosses over: the A/B language screen leads to ReskinIntroActivity, while
        // the reskin language screen led to IntroAbTestActivity in the flow test.
        assertEquals(ReskinIntroActivity::class.java.name, next())

        val b = AppRobot.launch(LanguageStartAbTestActivity::class.java)
        // Because a code is saved, a later start lists it first, preselects it and enables Done at
        // once.
        assertTrue(b.findViewById<View>(R.id.iv_select).isEnabled)
        assertEquals("de", Start.codes(b)[0])
        assertEquals(listOf("de"), Start.selected(b))
        val r = AppRobot.launch(ReskinLanguageStartActivity::class.java)
        // The reskin screen puts the saved "de" ahead of "en", and tapping Done without a new tap
        // keeps "de".
        assertEquals(listOf("de", "en"), Start.codes(r).take(2))
        assertEquals(listOf("de"), Start.selected(r))
        r.findViewById<View>(R.id.iv_select).performClick()
        assertEquals("de", SystemUtil.getPreLanguage(app))
    }

    // Back to page 0 redraws the dots; once the permission screen was shown, both intros go to main.
    @Test
    fun introRules() {
        // The shown-flag is written before either intro starts, so both end at main instead of the
        // permission screen.
        LocalStorageUtils.writeData(app, "KEY_PERMISSION_SCREEN_SHOWED", true)
        for (cls in listOf(IntroAbTestActivity::class.java, ReskinIntroActivity::class.java)) {
            val a = AppRobot.launch(cls)
            val pager = a.findViewById<ViewPager2>(R.id.viewpager)
            val dots = a.findViewById<LinearLayout>(R.id.linear_dots)
            val nextBtn = a.findViewById<View>(R.id.btn_next)
            nextBtn.performClick()
            AppRobot.settle()
            // Setting currentItem moves the pager back to page 0 without the button, and the dots
            // still follow the page.
            pager.currentItem = 0
            AppRobot.settle()
            assertEquals(listOf(0), Start.lit(dots))
            // Two taps go from page 0 to page 2, so only dot 2 is lit before tv_next is tapped.
            repeat(2) { nextBtn.performClick(); AppRobot.settle() }
            assertEquals(listOf(2), Start.lit(dots))
            a.findViewById<View>(R.id.tv_next).performClick()
            assertEquals(MainActivity::class.java.name, next())
        }
    }

    // Denied before -> dialog to the app's settings page; granted there -> switch on at resume, no new request.
    @Test
    fun permissionRules() {
        val perm = Manifest.permission.READ_MEDIA_IMAGES
        // A rationale of true marks the permission as denied before, so the switch shows a dialog
        // instead of calling the system request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(perm, true)
        app.isStartApp = false
        val c = Robolectric.buildActivity(ReskinPermissionActivity::class.java).setup()
        val a = c.get()
        val sw = a.findViewById<SwitchCompat>(R.id.switch_storage_permission)
        sw.performClick()
        assertNull(shadowOf(a).lastRequestedPermission)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The main looper is idled so the start posted by the dialog button runs before the intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val i = AppRobot.nextIntent()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, i.action)
        // The settings intent targets this app's own details page through a package: URI.
        assertEquals("package:${app.packageName}", i.dataString)
        assertFalse(sw.isChecked)
        shadowOf(app).grantPermissions(perm)
        // The grant is seen only when the screen resumes, which turns the switch on. A later tap
        // keeps it on and requests nothing.
        c.pause().resume()
        assertTrue(sw.isChecked)
        sw.performClick()
        assertTrue(sw.isChecked)
        assertNull(shadowOf(a).lastRequestedPermission)
    }
}
